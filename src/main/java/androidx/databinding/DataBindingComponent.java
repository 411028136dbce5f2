package androidx.databinding;

/**
 * The component interface that the data-binding compiler generates for the app. The app declares
 * no binding adapters that need an instance, so it has no getters.
 */
public interface DataBindingComponent {
}
