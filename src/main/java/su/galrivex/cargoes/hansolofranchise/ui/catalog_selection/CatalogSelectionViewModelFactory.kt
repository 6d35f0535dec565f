/*
 * Builds the catalog selection view model from navigation arguments: the catalog and the
 * preselected value id come from the fragment args, and the CatalogModel comes from the dependency
 * provider. The new instance is cast to T whatever modelClass is requested.
 */
package su.galrivex.cargoes.hansolofranchise.ui.catalog_selection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.catalog.CatalogModel
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class CatalogSelectionViewModelFactory(
    private val args: CatalogSelectionFragmentArgs
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val selectedValueId = args.selectedValueId
        val catalog = args.catalog
        val catalogModel = provideModel(provideDependency()).getModel(CatalogModel::class.java)
        return CatalogSelectionViewModel(catalog, selectedValueId, catalogModel) as T
    }
}
