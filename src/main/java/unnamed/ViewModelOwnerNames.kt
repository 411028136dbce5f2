package unnamed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// The score screens ask their fragment for its view model store, factory and extras in getter
// form; these are Kotlin properties of the lifecycle interfaces.

fun ViewModelStoreOwner.getViewModelStore(): ViewModelStore = viewModelStore

fun HasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
    defaultViewModelProviderFactory

fun HasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras(): CreationExtras =
    defaultViewModelCreationExtras
