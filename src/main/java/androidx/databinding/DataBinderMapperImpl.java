package androidx.databinding;

/**
 * DataBindingUtil creates this class by name ("new androidx.databinding.DataBinderMapperImpl()");
 * the data binding compiler normally generates it. It merges the app's mapper, which brings in its
 * dependencies (the base adapters and the canvas editor library mappers).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.sellefen.collagic.DataBinderMapperImpl());
    }
}
