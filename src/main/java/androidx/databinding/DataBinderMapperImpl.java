package androidx.databinding;

/**
 * The app's entry into data binding, which DataBindingUtil asks: the app module's mapper, and through its
 * collectDependencies the mappers of the libraries it uses.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.selvavio.chaozhi.DataBinderMapperImpl());
    }
}
