package androidx.databinding;

/**
 * The mapper that DataBindingUtil instantiates: the app's mapper, which chains the libraries' ones.
 * Each is named by package and loaded on the first lookup, the way feature modules' mappers are; a
 * module whose mapper is not built yet binds nothing, the others bind.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.norratix.guigeinvisiblebrowser");
    addMapper("androidx.databinding.library.baseAdapters");
    addMapper("com.welsalia.base");
    addMapper("com.welsalia.common");
    addMapper("com.welsalia.qqlogin");
    addMapper("com.welsalia.statistics");
    addMapper("com.welsalia.teenager");
    addMapper("com.welsalia.topon");
    addMapper("com.welsalia.wechatloginpay");
    addMapper("com.valtevio.chatrecordbackupassistant");
    addMapper("com.lbj.licommon");
    addMapper("com.rainy.dialog");
    addMapper("com.rainy.mvvm.databinding");
    addMapper("com.shem.modulecommon");
    addMapper("io.legado.app");
  }
}
