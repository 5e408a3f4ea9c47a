package androidx.databinding;

import android.view.View;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import cn.lanlarex.yfkb.R;

/**
 * The mapper DataBindingUtil loads. app.config.LayoutBinderMapper belongs here once every Impl it
 * imports exists; until then AppLayoutMapper finds the Impls that exist by the layout's name.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new AppLayoutMapper());
  }

  /**
   * Layout "dialog_toast" is bound by cn.lanlarex.yfkb.databinding.DialogToastBindingImpl, as the
   * data-binding compiler names it. A layout without such a class yields null.
   */
  static class AppLayoutMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      String name = view.getResources().getResourceEntryName(layoutId);
      Object tag = view.getTag();
      if (!("layout/" + name + "_0").equals(tag)) {
        return null;
      }
      StringBuilder className = new StringBuilder("cn.lanlarex.yfkb.databinding.");
      for (String part : name.split("_")) {
        if (!part.isEmpty()) {
          className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
      }
      try {
        Constructor<?> constructor = Class.forName(className.append("BindingImpl").toString())
            .getConstructor(DataBindingComponent.class, View.class);
        return (ViewDataBinding) constructor.newInstance(component, view);
      } catch (ClassNotFoundException e) {
        return null;
      } catch (ReflectiveOperationException e) {
        throw new RuntimeException(e);
      }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // No layout of the app has a <merge> root.
      return null;
    }

    @Override
    public int getLayoutId(String tag) {
      if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
        return 0;
      }
      try {
        return R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      } catch (ReflectiveOperationException e) {
        return 0;
      }
    }

    @Override
    public String convertBrIdToString(int localId) {
      return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
      result.add(new dog.abcd.nicedialog.DataBinderMapperImpl());
      return result;
    }
  }
}
