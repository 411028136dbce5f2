package androidx.databinding;

/**
 * The mapper that the data-binding compiler generates for the app: DataBindingUtil finds the
 * bindings of the app's layouts through it. The app's own mapper is added first.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    public DataBinderMapperImpl() {
        addMapper(new com.privilia.DataBinderMapperImpl());
    }
}
