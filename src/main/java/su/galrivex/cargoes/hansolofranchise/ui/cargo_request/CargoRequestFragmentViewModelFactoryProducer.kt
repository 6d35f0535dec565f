package su.galrivex.cargoes.hansolofranchise.ui.cargo_request

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Supplies the default ViewModel factory: the owner's own default factory when it has one,
 * otherwise the fragment's.
 */
private class CargoRequestFragmentViewModelFactoryProducer(
    val viewModelsFragment: Fragment,
    val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        // Reading value here resolves the owner only when a factory is first requested, not when
        // this producer is built.
        val owner = ownerDelegate.value
        // Owners without a default factory fall back to the fragment's.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: viewModelsFragment.defaultViewModelProviderFactory
    }
}
