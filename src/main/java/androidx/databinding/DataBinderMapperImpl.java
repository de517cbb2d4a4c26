package androidx.databinding;

/**
 * The app's mapper that DataBindingUtil instantiates. The app mapper is named, and loaded the
 * first time a lookup finds nothing in the mappers already added; its collectDependencies brings
 * in com.mb.smart's, this base frame's and the library mappers. The smart module's mapper is also
 * named on its own, so its screens bind while the app's mapper is left out of the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.mb.whalewidget.DataBinderMapperImpl");
    addMapper("com.mb.smart.DataBinderMapperImpl");
  }
}
