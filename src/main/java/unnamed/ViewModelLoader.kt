package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Gets a screen's view model from its store under the key, made by the factory (with the extras)
 * the first time.
 */
class ViewModelLoader(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val extras: CreationExtras
) {
    fun get(modelClass: KClass<out ViewModel>, key: String): ViewModel =
        ViewModelProvider(store, factory, extras).get(key, modelClass.java)
}
