package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up by this name. The data binding compiler would generate it;
 * the bindings here are written by hand, so it is too.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.WeatherDataBinderMapper());
    }
}
