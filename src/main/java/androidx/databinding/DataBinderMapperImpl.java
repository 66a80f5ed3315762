package androidx.databinding;

/** The mapper that DataBindingUtil instantiates: the app's mapper, which chains the libraries' ones. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.norratix.guigeinvisiblebrowser.DataBinderMapperImpl());
  }
}
