/*
 * Outcomes the catalog-selection screen emits: clearing the choice, applying a chosen catalog
 * value with or without suggest resources, or a failed next-page load that carries its error.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request.catalog_selection

import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoRequestCatalogValue
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.SuggestResources
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError

sealed interface CargoRequestCatalogSelectionScreenEvent {
    object Reset : CargoRequestCatalogSelectionScreenEvent
    data class ApplySelection(val catalogValue: CargoRequestCatalogValue) :
        CargoRequestCatalogSelectionScreenEvent

    /**
     * Same as ApplySelection but also passes suggest resources along, which may be null.
     */
    data class ApplySelectionWithSuggest(
        val catalogValue: CargoRequestCatalogValue,
        val suggestResources: SuggestResources?
    ) : CargoRequestCatalogSelectionScreenEvent

    /**
     * Emitted for a failed next-page load, carrying the execution error.
     */
    data class NextPageLoadingError(val error: ExecutionError) :
        CargoRequestCatalogSelectionScreenEvent
}
