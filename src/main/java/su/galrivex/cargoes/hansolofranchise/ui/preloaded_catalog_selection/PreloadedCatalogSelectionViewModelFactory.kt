/*
 * Builds the view model from navigation arguments, copying the preloaded values array into a list;
 * the result is cast to T whatever modelClass is requested.
 */
package su.galrivex.cargoes.hansolofranchise.ui.preloaded_catalog_selection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PreloadedCatalogSelectionViewModelFactory(
    private val args: PreloadedCatalogSelectionFragmentArgs
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PreloadedCatalogSelectionViewModel(
            args.catalog,
            args.preloadedCatalogValues.toList(),
            args.selectedValueId
        ) as T
    }
}
