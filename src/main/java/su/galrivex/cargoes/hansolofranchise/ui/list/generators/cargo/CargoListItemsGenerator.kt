/*
 * Binds the list-item generators to one CargoFullInfo fixed at construction. It creates a single
 * CargoCommonListItemsGenerator and hands it to the base, footer, header and cargo-request footer
 * generators. Each public method forwards to one of them, adding the stored cargo info where that
 * generator needs it. previewPaymentsState and the two flags are also fixed at construction, so a
 * changed state needs a new instance.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.cargo

import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoFullInfo
import su.galrivex.cargoes.hansolofranchise.ui.cargo.CargoBlockState
import su.galrivex.cargoes.hansolofranchise.ui.cargo.CargoFieldSet
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.cargo_request.CargoRequestFooter
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.cargo_request.CargoRequestFooterListItemsGenerator
import su.galrivex.cargoes.hansolofranchise.ui.views.ExpandedStateHolder

/**
 * The flags are nullable with a false default; a passed null is also treated as false when
 * building the footer.
 */
class CargoListItemsGenerator(
    private val cargoFullInfo: CargoFullInfo,
    expandedStateHolder: ExpandedStateHolder,
    private val isAnonymous: Boolean? = false,
    private val isOnlyViewRequest: Boolean? = false,
    private val previewPaymentsState: CargoBlockState = CargoBlockState.Loading
) {

    /**
     * One shared instance, so every sub-generator builds its dividers through the same object.
     */
    private val commonListItemsGenerator = CargoCommonListItemsGenerator()

    private val baseListItemsGenerator =
        CargoBaseListItemsGenerator(commonListItemsGenerator, expandedStateHolder)

    private val footerListItemsGenerator =
        CargoFooterListItemsGenerator(commonListItemsGenerator)

    private val headerListItemsGenerator =
        CargoHeaderListItemsGenerator(commonListItemsGenerator)

    private val cargoRequestFooterListItemsGenerator =
        CargoRequestFooterListItemsGenerator(commonListItemsGenerator)

    /**
     * Each call rebuilds the header generator's list from scratch.
     */
    fun createHeaderListItems(isExpanded: Boolean): List<ListItem> =
        headerListItemsGenerator.createListItems(cargoFullInfo, isExpanded)

    /**
     * The `?: false` turns a null isAnonymous or isOnlyViewRequest into false, so a null never
     * selects a placeholder.
     */
    fun createSuccessStateFooterListItems(isTakeByMinimalSending: Boolean): List<ListItem> {
        return footerListItemsGenerator.createSuccessStateListItems(
            isAnonymous = isAnonymous ?: false,
            isOnlyViewRequest = isOnlyViewRequest ?: false,
            isTakeByMinimalSending = isTakeByMinimalSending,
            cargoFullInfo = cargoFullInfo,
            previewPaymentsState = previewPaymentsState
        )
    }

    /**
     * Shares the footer generator with createSuccessStateFooterListItems; each call clears its list
     * first, so neither returns the other's rows.
     */
    fun createInputCostFooterListItems(
        cargoFieldSet: CargoFieldSet,
        isOfferSending: Boolean
    ): List<ListItem> =
        footerListItemsGenerator.createInputCostListItems(
            cargoFullInfo = cargoFullInfo,
            cargoFieldSet = cargoFieldSet,
            isOfferSending = isOfferSending
        )

    fun createBaseListItems(): List<ListItem> =
        baseListItemsGenerator.createListItems(cargoFullInfo)

    /**
     * This is the only method that does not pass the stored cargoFullInfo; it builds its rows from
     * the given footer alone.
     */
    fun createCargoRequestFooterListItems(cargoRequestFooter: CargoRequestFooter): List<ListItem> =
        cargoRequestFooterListItemsGenerator.createListItems(cargoRequestFooter)

    /**
     * This reuses the base generator, so it shares that generator's state with
     * createBaseListItems.
     */
    fun createPlannedArrivalTimeListItems() =
        baseListItemsGenerator.createPlannedArrivalTimeListItems(cargoFullInfo)
}
