package androidx.databinding;

/**
 * The app-level mapper that an Android build generates: DataBindingUtil reaches the app's own
 * mapper, and through it the libraries' mappers, here.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new es.zenvarex.meteocaha.DataBinderMapperImpl());
    }
}
