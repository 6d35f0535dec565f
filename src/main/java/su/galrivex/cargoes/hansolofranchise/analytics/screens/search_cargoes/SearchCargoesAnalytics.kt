/*
 * Records user actions on the cargo search screen as analytics events. Each function creates a
 * fresh sender tied to the search-cargoes screen, with an action kind ("Click" for taps, "Scroll"
 * for the list) and an element name. It optionally attaches parameters, then dispatches the event
 * with sendEvent and an operation result. No state is kept between calls, so the functions can be
 * called in any order and from any number of places. The three empty-result functions share one
 * private extension that copies the active filter selections onto the event.
 */
package su.galrivex.cargoes.hansolofranchise.analytics.screens.search_cargoes

import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult
import su.galrivex.cargoes.hansolofranchise.analytics.constants.app_metrica.ScreenNames
import su.galrivex.cargoes.hansolofranchise.analytics.converters.app_metrica.AppMetricaEventBuilder
import su.galrivex.cargoes.hansolofranchise.analytics.senders.AppMetricaSender
import su.galrivex.cargoes.hansolofranchise.core.entities.CargosFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.PlacementType
import su.galrivex.cargoes.hansolofranchise.core.entities.Site

/**
 * Stateless singleton: each function returns whatever sendEvent returns. Every function except the
 * scroll event defaults the result to Success, so callers pass a result only to report something
 * else.
 */
object SearchCargoesAnalytics {

    /**
     * Tab events carry no parameters; only the element name tells the cargo, subscription,
     * load-me, my-trades and favorite tabs apart.
     */
    fun sendCargoTabEvent(operationResult: OperationResult = OperationResult.Success) =
        AppMetricaSender(
            screen = ScreenNames.SearchCargoes,
            "Click",
            "CargoTab",
        ).sendEvent(operationResult)

    fun sendCargoSubscriptionTabEvent(operationResult: OperationResult = OperationResult.Success) =
        AppMetricaSender(
            screen = ScreenNames.SearchCargoes,
            "Click",
            "CargoSubscriptionTab",
        ).sendEvent(operationResult)

    /**
     * The chosen direction text is attached through addValue before sending. sendDirectionToEvent
     * does the same under the name "DirectionTo".
     */
    fun sendDirectionFromEvent(value: String, operationResult: OperationResult = OperationResult.Success) =
        AppMetricaSender(
            screen = ScreenNames.SearchCargoes,
            "Click",
            "DirectionFrom",
        ).apply { addValue(value) }
            .sendEvent(operationResult)

    fun sendDirectionToEvent(value: String, operationResult: OperationResult = OperationResult.Success) =
        AppMetricaSender(
            screen = ScreenNames.SearchCargoes,
            "Click",
            "DirectionTo",
        ).apply { addValue(value) }
            .sendEvent(operationResult)

    fun sendSortOptionsEvent(operationResult: OperationResult = OperationResult.Success) =
        AppMetricaSender(
            screen = ScreenNames.SearchCargoes,
            "Click",
            "SortOptions",
        ).sendEvent(operationResult)

    /**
     * Both the item id and its position in the list are attached; the index is sent exactly as the
     * caller gives it, with no base assumed here.
     */
    fun sendCargoItemEvent(itemId: String, index: Int, operationResult: OperationResult = OperationResult.Success) =
        AppMetricaSender(
            screen = ScreenNames.SearchCargoes,
            "Click",
            "CargoItem",
        ).apply {
            addItemId(itemId)
            addIndex(index)
        }.sendEvent(operationResult)

    /**
     * This is the only function without a default result, so every caller must state one. from and
     * to describe the scrolled range, and a null query is forwarded to addSearchQuery unchanged.
     */
    fun sendCargoesEvent(from: Int, to: Int, query: String?, operationResult: OperationResult) =
        AppMetricaSender(
            screen = ScreenNames.SearchCargoes,
            "Scroll",
            "Cargoes",
        ).apply {
            addFrom(from)
            addTo(to)
            addSearchQuery(query)
        }.sendEvent(operationResult)

    /**
     * Reset events record only that a direction was cleared, not the value that was removed.
     */
    fun sendResetDirectionFromEvent(operationResult: OperationResult = OperationResult.Success) =
        AppMetricaSender(
            screen = ScreenNames.SearchCargoes,
            "Click",
            "ResetDirectionFrom",
        ).sendEvent(operationResult)

    fun sendResetDirectionToEvent(operationResult: OperationResult = OperationResult.Success) =
        AppMetricaSender(
            screen = ScreenNames.SearchCargoes,
            "Click",
            "ResetDirectionTo",
        ).sendEvent(operationResult)

    fun sendSwapDirectionEvent(operationResult: OperationResult = OperationResult.Success) =
        AppMetricaSender(
            screen = ScreenNames.SearchCargoes,
            "Click",
            "SwapDirection",
        ).sendEvent(operationResult)

    fun sendFiltersEvent(operationResult: OperationResult = OperationResult.Success) =
        AppMetricaSender(
            screen = ScreenNames.SearchCargoes,
            "Click",
            "Filters",
        ).sendEvent(operationResult)

    fun sendLoadMeTabEvent(operationResult: OperationResult = OperationResult.Success) =
        AppMetricaSender(
            screen = ScreenNames.SearchCargoes,
            "Click",
            "LoadMeTab",
        ).sendEvent(operationResult)

    fun sendMyTradesTabEvent(operationResult: OperationResult = OperationResult.Success) =
        AppMetricaSender(
            screen = ScreenNames.SearchCargoes,
            "Click",
            "MyTradesTab",
        ).sendEvent(operationResult)

    fun sendFavoriteTabEvent(operationResult: OperationResult = OperationResult.Success) =
        AppMetricaSender(
            screen = ScreenNames.SearchCargoes,
            "Click",
            "FavoriteTab",
        ).sendEvent(operationResult)

    /**
     * Favorite add and remove events carry no item id, unlike the CargoItem click, so they count
     * actions but cannot be tied to a cargo.
     */
    fun sendCargoItemAddFavoriteEvent(operationResult: OperationResult = OperationResult.Success) =
        AppMetricaSender(
            screen = ScreenNames.SearchCargoes,
            "Click",
            "CargoItem_AddFavorite",
        ).sendEvent(operationResult)

    fun sendCargoItemRemoveFavoriteEvent(operationResult: OperationResult = OperationResult.Success) =
        AppMetricaSender(
            screen = ScreenNames.SearchCargoes,
            "Click",
            "CargoItem_RemoveFavorite",
        ).sendEvent(operationResult)

    /**
     * filters may be null; addFilterFields then sets all three fields to null instead of skipping
     * them.
     */
    fun sendEmptyResultCreateSubscriptionClickEvent(
        filters: CargosFilters?,
        operationResult: OperationResult = OperationResult.Success
    ) =
        AppMetricaSender(
            screen = ScreenNames.SearchCargoes,
            "Click",
            "EmptyResult_CreateSubscription",
        ).apply { addFilterFields(filters) }
            .sendEvent(operationResult)

    fun sendEmptyResultCreateLoadMeClickEvent(
        filters: CargosFilters?,
        operationResult: OperationResult = OperationResult.Success
    ) =
        AppMetricaSender(
            screen = ScreenNames.SearchCargoes,
            "Click",
            "EmptyResult_CreateLoadMe",
        ).apply { addFilterFields(filters) }
            .sendEvent(operationResult)

    /**
     * Completion counterpart of the create-load-me click, carrying the same filter fields so both
     * events describe the same search.
     */
    fun sendEmptyResultCreateLoadMeCompletedClickEvent(
        filters: CargosFilters?,
        operationResult: OperationResult = OperationResult.Success
    ) =
        AppMetricaSender(
            screen = ScreenNames.SearchCargoes,
            "Click",
            "EmptyResult_CreateLoadMe_Completed",
        ).apply { addFilterFields(filters) }
            .sendEvent(operationResult)

    // Adds the filter's sites and placement types as comma-joined labels (null when absent).
    private fun AppMetricaEventBuilder.addFilterFields(filters: CargosFilters?): AppMetricaEventBuilder = apply {
        // joinToString uses ", " as the separator; sites labelled A and B give "A, B". An empty
        // list still yields a joined string, not null, so "no filter object" and "no sites chosen"
        // produce different values.
        addLoadingSites(filters?.loadingSites?.map(Site::label)?.joinToString())
        addUnloadingSites(filters?.unloadingSites?.map(Site::label)?.joinToString())
        // Placement types use displayName, while sites use label.
        addPlacementTypes(filters?.placementTypes?.map(PlacementType::displayName)?.joinToString())
    }
}
