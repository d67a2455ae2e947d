package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up by this name. It hands every lookup to the app's mapper,
 * which adds the data-binding library's own mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lordalin.es.miwifi.DataBinderMapperImpl());
    }
}
