package androidx.databinding;

/**
 * Written in the style of the data binding compiler's output: the merged mapper that
 * DataBindingUtil instantiates by this name. It adds the app's mapper, which in turn lists the
 * adapters library's mapper among its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zenlerix.pro.DataBinderMapperImpl());
  }
}
