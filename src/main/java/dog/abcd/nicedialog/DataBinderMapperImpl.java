/*
 * Maps layout IDs and binding tags to data binding classes for this module, but its lookup tables
 * are empty, so it builds no binder itself. Both getDataBinder overloads consult
 * INTERNAL_LAYOUT_ID_LOOKUP, which has no entries, so they skip the tag check and return null.
 * getLayoutId and convertBrIdToString read the nested InnerLayoutIdLookup and InnerBrLookup
 * tables. collectDependencies lists the base adapters mapper as the single other mapper this one
 * declares.
 */
package dog.abcd.nicedialog;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for the one dependency mapper added below.
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(1);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return mappers;
    }


    /**
     * While this table stays empty, get(layoutId) returns SparseIntArray's default of 0 for every
     * ID, so the tag checks in getDataBinder are skipped.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only a positive ID counts as a layout known here; such a view must carry a tag, or a
        // RuntimeException is thrown.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag maps to 0, the same value returned for null. For example, while
        // InnerLayoutIdLookup is empty, any tag gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any ID missing from InnerBrLookup: with its single entry, 0 gives
        // "_all" and 5 gives null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Preconditions.
        if (views == null || views.length == 0) {
            return null;
        }
        // The array is non-empty at this point. Only the first view's tag is checked, the same way
        // the single-view overload checks its view.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    public static class InnerBrLookup {
        /**
         * The index matches the BR constant, so ID 0 (BR._all) maps to the name "_all".
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }
}
