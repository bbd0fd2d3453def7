package androidx.databinding;

/**
 * What the data binding compiler generates: DataBindingUtil loads this class and reaches the app's
 * mapper (and, through it, the adapters library's) from it. The app's mapper is named rather than
 * referenced, and MergedDataBinderMapper loads it on the first lookup.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.drametro.oillogistics");
    }
}
