package androidx.databinding;

/**
 * The mapper that the data-binding compiler generates for the app: DataBindingUtil finds the
 * bindings of the app's layouts through it. The app's own mapper is named, and loaded the first
 * time a layout is bound (addMapper takes its package and appends ".DataBinderMapperImpl").
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    public DataBinderMapperImpl() {
        addMapper("com.privilia");
    }
}
