package androidx.databinding;

/**
 * The app's mapper that DataBindingUtil instantiates. addMapper takes a package and loads its
 * DataBinderMapperImpl the first time a lookup finds nothing in the mappers already added; the
 * app's brings in com.mb.smart's, this base frame's and the library mappers. The smart module's
 * package is also named on its own, so its screens bind whether or not the app's mapper is built.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.mb.whalewidget");
    addMapper("com.mb.smart");
  }
}
