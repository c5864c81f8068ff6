/*
 * With one mapper added, every layout lookup is answered by the mapper of the app package.
 */
package androidx.databinding;

/**
 * The class DataBindingUtil instantiates by name (the data binding compiler generates it for the
 * app); it hands every layout on to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.prividex.brirorel.DataBinderMapperImpl());
    }
}
