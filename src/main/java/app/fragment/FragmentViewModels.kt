package app.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

/**
 * Creates a lazily resolved [ViewModel] for this fragment. When [factoryProducer]
 * is null, the fragment's default view model factory is used.
 */
public fun <VM : ViewModel> Fragment.fragmentViewModels(
  viewModelClass: KClass<VM>,
  storeProducer: () -> ViewModelStore,
  factoryProducer: (() -> ViewModelProvider.Factory)?
): Lazy<VM> {
  // The lambda defers reading the default factory until the view model is first resolved.
  val factoryPromise = factoryProducer ?: {
    defaultViewModelProviderFactory
  }

  // Store and factory producers run on first access to value, not here.
  return ViewModelLazy(viewModelClass, storeProducer, factoryPromise)
}
