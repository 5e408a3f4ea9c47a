package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's own app.config.LayoutBinderMapper, whose
 * collectDependencies brings in the base adapters' and the nicedialog mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new app.config.LayoutBinderMapper());
  }
}
