/*
 * Turns a list of ListItem values into RecyclerView rows for a cargo request footer. Each item
 * gets an integer view type from its type field. When that field is not one of eleven recognised
 * values, the type comes from the item's id string instead. onCreateViewHolder builds a holder for
 * that integer, and onBindViewHolder works out the same integer again to cast the holder and bind
 * the item with the matching listener. New lists arrive through updateWithDiffUtils, which diffs
 * them against the current items, and getItemPositionByItemId finds a row by its id.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.adapters.cargo_request

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import su.galrivex.cargoes.hansolofranchise.core.base.list.adapters.BaseAdapter
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.ui.list.diffutils.DiffUtilsUpdater
import su.galrivex.cargoes.hansolofranchise.ui.list.diffutils.ListItemDiffUtils
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.AlertViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.BlueHintTextViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.BonusesBannerViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.ButtonViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.DividerViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.HeadingViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.HintTextViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.LoaderViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.LoadingErrorViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.OnHelpClickListener
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.PriceTextWithBackgroundViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.ShadowDividerViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.TitledTextWithIconViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.TotalCostTextViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo.BonusesSwitchViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo.FuelAfterLoadingInputViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo.InsuranceSummaryViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo.InsuranceSwitchViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo.PaymentSelectionViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.obligatory_cargo.ObligatoryCargoSummaryViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.selection.OutlinedFuelContractSelectionViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.selection.OutlinedSelectionViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.selection.SelectionViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.switches.FuelAfterLoadingSwitchViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.switches.SwitchViewHolder

/**
 * The constructor takes every listener once, and bind hands it to each matching row. Most
 * listeners default to null and are passed on as null if not supplied. errorLoadingListener and
 * insuranceSummaryViewHolderListener have no default, so every caller must provide them. One
 * listener can serve several row kinds: switchListener is shared by three switch rows, and
 * onHelpClickListener by seven rows.
 */
class CargoRequestFooterAdapter constructor(
    layoutInflater: LayoutInflater,
    private val buttonViewHolderListener: ButtonViewHolder.ButtonViewHolderListener? = null,
    private val outlinedSelectionViewHolderListener: OutlinedSelectionViewHolder.OutlinedSelectionViewHolderListener? = null,
    private val selectionViewHolderListener: SelectionViewHolder.SelectionViewHolderListener? = null,
    private val paymentSelectionViewHolderListener: PaymentSelectionViewHolder.PaymentSelectionViewHolderListener? = null,
    private val obligatoryCargoSummaryViewHolderListener: ObligatoryCargoSummaryViewHolder.ObligatoryCargoSummaryViewHolderListener? = null,
    private val inputCostViewHolderListener: FuelAfterLoadingInputViewHolder.InputCostViewHolderListener? = null,
    private val switchListener: SwitchViewHolder.SwitchViewHolderListener? = null,
    private val outlinedFuelSelectionViewHolderListener: OutlinedFuelContractSelectionViewHolder.OutlinedFuelSelectionViewHolderListener? = null,
    private val onHelpClickListener: OnHelpClickListener? = null,
    private val errorLoadingListener: LoadingErrorViewHolder.LoadingErrorViewHolderListener,
    private val insuranceSummaryViewHolderListener: InsuranceSummaryViewHolder.InsuranceSummaryViewHolderListener
) : BaseAdapter<ListItem, BaseViewHolder>(layoutInflater),
    DiffUtilsUpdater<ListItem> {

    /**
     * View type integers. Creation and binding both dispatch on them, so each value must stay
     * distinct. A value added here needs a branch in onCreateViewHolder and in onBindViewHolder,
     * and a mapping in getItemViewType or getItemViewTypeById.
     */
    private companion object {
        //base types
        const val TYPE_BUTTON = 0
        const val TYPE_TEXT_WITH_TITLE = 1
        const val TYPE_OUTLINED_SELECT = 2
        const val TYPE_HEADING = 3
        const val TYPE_SHADOW_DIVIDER = 4
        const val TYPE_DIVIDER = 5
        const val TYPE_SELECT = 6
        const val TYPE_WARNING = 7

        //custom types
        const val TYPE_PAYMENT_SELECT = 8
        /**
         * Reached only through the id "CARGO_SUMMARY", since no ListItemTypes value maps to it.
         */
        const val TYPE_SUMMARY = 9
        const val TYPE_STANDARD_PAYMENT = 10
        const val TYPE_FUEL_AFTER_LOADING_SWITCH = 11
        const val TYPE_FUEL_CONTRACT_SELECT = 12
        const val TYPE_FUEL_AFTER_LOADING_INPUT = 13
        const val TYPE_PRICE_TEXT = 14
        const val TYPE_TOTAL_COST_TEXT = 15
        const val TYPE_HINT_TEXT = 16
        const val TYPE_BLUE_HINT_TEXT = 17
        const val TYPE_BONUSES_SWITCH = 18
        const val TYPE_LOADER = 19
        const val TYPE_ERROR = 20
        const val TYPE_BONUSES_BANNER = 21
        const val TYPE_INSURANCE_SWITCH = 22
        const val TYPE_INSURANCE_SUMMARY = 23

        /**
         * These four selection variants are reached only through item ids. They share
         * SelectionViewHolder with TYPE_SELECT but keep their own integers.
         */
        const val TYPE_TRUCK_SELECT = 24
        const val TYPE_TRAILER_SELECT = 25
        const val TYPE_DRIVER_SELECT = 26
        const val TYPE_PLANNED_ARRIVAL_TIME_SELECT = 27
    }

    /**
     * Every view type produced by getItemViewType has a branch here, except -1. An unmatched id
     * yields -1, which falls to the else branch and throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_BUTTON -> ButtonViewHolder(layoutInflater, parent)
            TYPE_TEXT_WITH_TITLE -> TitledTextWithIconViewHolder(layoutInflater, parent)
            TYPE_OUTLINED_SELECT -> OutlinedSelectionViewHolder(layoutInflater, parent)
            TYPE_HEADING -> HeadingViewHolder(layoutInflater, parent)
            TYPE_SHADOW_DIVIDER -> ShadowDividerViewHolder(layoutInflater, parent)
            TYPE_DIVIDER -> DividerViewHolder(layoutInflater, parent)
            // Five view types share one holder class. This works because onBindViewHolder groups
            // the same five types and binds them the same way.
            TYPE_SELECT,
            TYPE_TRUCK_SELECT,
            TYPE_TRAILER_SELECT,
            TYPE_DRIVER_SELECT,
            TYPE_PLANNED_ARRIVAL_TIME_SELECT -> SelectionViewHolder(layoutInflater, parent)
            TYPE_WARNING -> AlertViewHolder(layoutInflater, parent)
            // RADIO_BUTTON items and items with id "STANDARD_PAYMENT" get the same holder and the
            // same payment listener.
            TYPE_PAYMENT_SELECT,
            TYPE_STANDARD_PAYMENT -> PaymentSelectionViewHolder(layoutInflater, parent)
            TYPE_SUMMARY -> ObligatoryCargoSummaryViewHolder(layoutInflater, parent)
            TYPE_FUEL_AFTER_LOADING_SWITCH -> FuelAfterLoadingSwitchViewHolder(
                layoutInflater,
                parent
            )
            TYPE_FUEL_CONTRACT_SELECT -> OutlinedFuelContractSelectionViewHolder(
                layoutInflater,
                parent
            )
            TYPE_FUEL_AFTER_LOADING_INPUT -> FuelAfterLoadingInputViewHolder(
                layoutInflater,
                parent
            )
            TYPE_PRICE_TEXT -> PriceTextWithBackgroundViewHolder(layoutInflater, parent)
            TYPE_TOTAL_COST_TEXT -> TotalCostTextViewHolder(layoutInflater, parent)
            TYPE_HINT_TEXT -> HintTextViewHolder(layoutInflater, parent)
            TYPE_BLUE_HINT_TEXT -> BlueHintTextViewHolder(layoutInflater, parent)
            TYPE_BONUSES_SWITCH -> BonusesSwitchViewHolder(layoutInflater, parent)
            TYPE_LOADER -> LoaderViewHolder(layoutInflater, parent)
            TYPE_ERROR -> LoadingErrorViewHolder(layoutInflater, parent)
            TYPE_BONUSES_BANNER -> BonusesBannerViewHolder(layoutInflater, parent)
            TYPE_INSURANCE_SUMMARY -> InsuranceSummaryViewHolder(layoutInflater, parent)
            TYPE_INSURANCE_SWITCH -> InsuranceSwitchViewHolder(layoutInflater, parent)
            else -> throwUnknownViewHolderTypeException()
        }
    }

    /**
     * The casts below assume the item maps to the same view type as when this holder was created.
     * If an item's type or id changes while its holder is reused, a cast can fail with
     * ClassCastException. A type with no branch here (none exists at present) binds nothing,
     * because this when has no else.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, item: ListItem) {
        // The type is derived again from the item rather than read from the holder. This keeps the
        // choice of cast in step with the mapping used at creation.
        when (getItemViewType(item)) {
            TYPE_BUTTON -> (holder as ButtonViewHolder).bind(
                item,
                buttonViewHolderListener
            )
            TYPE_TEXT_WITH_TITLE -> (holder as TitledTextWithIconViewHolder).bind(item)
            TYPE_OUTLINED_SELECT -> (holder as OutlinedSelectionViewHolder).bind(
                item,
                outlinedSelectionViewHolderListener
            )
            TYPE_HEADING -> (holder as HeadingViewHolder).bind(item)
            TYPE_SHADOW_DIVIDER -> (holder as ShadowDividerViewHolder).bind(item)
            TYPE_DIVIDER -> (holder as DividerViewHolder).bind(item)
            TYPE_SELECT,
            TYPE_TRUCK_SELECT,
            TYPE_TRAILER_SELECT,
            TYPE_DRIVER_SELECT,
            TYPE_PLANNED_ARRIVAL_TIME_SELECT -> (holder as SelectionViewHolder).bind(
                item,
                selectionViewHolderListener
            )
            TYPE_WARNING -> (holder as AlertViewHolder).bind(item)
            TYPE_PAYMENT_SELECT,
            TYPE_STANDARD_PAYMENT -> (holder as PaymentSelectionViewHolder).bind(
                item,
                paymentSelectionViewHolderListener
            )
            TYPE_SUMMARY -> (holder as ObligatoryCargoSummaryViewHolder).bind(
                item,
                obligatoryCargoSummaryViewHolderListener
            )
            // switchListener serves this row, the bonuses switch and the insurance switch. A
            // handler must therefore tell the rows apart by the item it receives.
            TYPE_FUEL_AFTER_LOADING_SWITCH -> (holder as FuelAfterLoadingSwitchViewHolder).bind(
                item,
                switchListener
            )
            TYPE_FUEL_CONTRACT_SELECT -> (holder as OutlinedFuelContractSelectionViewHolder).bind(
                item,
                outlinedFuelSelectionViewHolderListener
            )
            TYPE_FUEL_AFTER_LOADING_INPUT -> (holder as FuelAfterLoadingInputViewHolder).bind(
                item,
                inputCostViewHolderListener
            )
            // onHelpClickListener is shared by the price, total cost, hint, blue hint, bonuses,
            // insurance switch and insurance summary rows.
            TYPE_PRICE_TEXT -> (holder as PriceTextWithBackgroundViewHolder).bind(
                item,
                onHelpClickListener
            )
            TYPE_TOTAL_COST_TEXT -> (holder as TotalCostTextViewHolder).bind(
                item,
                onHelpClickListener
            )
            TYPE_HINT_TEXT -> (holder as HintTextViewHolder).bind(
                item, onHelpClickListener
            )
            TYPE_BLUE_HINT_TEXT -> (holder as BlueHintTextViewHolder).bind(
                item, onHelpClickListener
            )
            // Bonuses and insurance switch rows take two listeners: the shared switch callback and
            // the help callback.
            TYPE_BONUSES_SWITCH -> (holder as BonusesSwitchViewHolder).bind(item,
                switchListener, onHelpClickListener)
            TYPE_LOADER -> (holder as LoaderViewHolder).bind(item)
            // errorLoadingListener is non-null by construction, so error rows always get a real
            // listener.
            TYPE_ERROR -> (holder as LoadingErrorViewHolder).bind(item, errorLoadingListener)
            TYPE_BONUSES_BANNER -> (holder as BonusesBannerViewHolder).bind(item)
            TYPE_INSURANCE_SWITCH -> (holder as InsuranceSwitchViewHolder).bind(item, switchListener, onHelpClickListener)
            TYPE_INSURANCE_SUMMARY -> (holder as InsuranceSummaryViewHolder).bind(item,
                insuranceSummaryViewHolderListener, onHelpClickListener)
        }
    }

    /**
     * The diff must be computed against getItems() before updateItemsWithDiffUtil receives the new
     * list. Otherwise the old and new lists would be the same and no changes would be found.
     */
    override fun updateWithDiffUtils(items: List<ListItem>) {
        // DiffUtil.calculateDiff runs on the calling thread, so a large list costs that thread the
        // full comparison. ListItemDiffUtils receives the old list first and the new list second.
        val diffUtilResult = DiffUtil.calculateDiff(ListItemDiffUtils(getItems(), items))
        updateItemsWithDiffUtil(items, diffUtilResult)
    }

    /**
     * Item type wins over id. For example, an item with type SELECT and id "TRUCK" maps to
     * TYPE_SELECT (6), not TYPE_TRUCK_SELECT (24).
     */
    override fun getItemViewType(item: ListItem): Int {
        return when (item.type) {
            ListItemTypes.BUTTON -> TYPE_BUTTON
            ListItemTypes.TEXT_WITH_TITLE -> TYPE_TEXT_WITH_TITLE
            ListItemTypes.HEADING -> TYPE_HEADING
            ListItemTypes.SHADOW_DIVIDER -> TYPE_SHADOW_DIVIDER
            ListItemTypes.DIVIDER -> TYPE_DIVIDER
            ListItemTypes.SELECT -> TYPE_SELECT
            ListItemTypes.ALERT -> TYPE_WARNING
            // Every RADIO_BUTTON item becomes TYPE_PAYMENT_SELECT (8), whatever its id.
            ListItemTypes.RADIO_BUTTON -> TYPE_PAYMENT_SELECT
            ListItemTypes.LOADER -> TYPE_LOADER
            ListItemTypes.ERROR -> TYPE_ERROR
            // Any other type, including one added to ListItemTypes later, falls through to the id
            // lookup below.
            ListItemTypes.BANNER -> TYPE_BONUSES_BANNER

            else -> getItemViewTypeById(item.id)
        }
    }

    /**
     * Matches are exact, case-sensitive string comparisons. A null id or an unknown id returns -1,
     * which makes onCreateViewHolder throw. For example, an item of an unmapped type with id
     * "FUEL_CONTRACT" gets 12 and an OutlinedFuelContractSelectionViewHolder. The same item with
     * id "fuel_contract" gets -1.
     */
    private fun getItemViewTypeById(id: String?): Int {
        when (id) {
            "STANDARD_PAYMENT" -> return TYPE_STANDARD_PAYMENT
            "INSURANCE" -> return TYPE_INSURANCE_SWITCH
            "INSURANCE_SUMMARY" -> return TYPE_INSURANCE_SUMMARY
            "PRICE_TEXT" -> return TYPE_PRICE_TEXT
            "TOTAL_COST_TEXT" -> return TYPE_TOTAL_COST_TEXT
            "CARGO_SUMMARY" -> return TYPE_SUMMARY
            "TRAILER" -> return TYPE_TRAILER_SELECT
            "TRUCK" -> return TYPE_TRUCK_SELECT
            "HINT_TEXT" -> return TYPE_HINT_TEXT
            "BLUE_HINT_TEXT" -> return TYPE_BLUE_HINT_TEXT
            "CONTRACT" -> return TYPE_OUTLINED_SELECT
            "BONUSES" -> return TYPE_BONUSES_SWITCH
            "PLANNED_ARRIVAL_TIME" -> return TYPE_PLANNED_ARRIVAL_TIME_SELECT
            "FUEL_CONTRACT_COST" -> return TYPE_FUEL_AFTER_LOADING_INPUT
            "DRIVER" -> return TYPE_DRIVER_SELECT
            "FUEL_AFTER_LOADING" -> return TYPE_FUEL_AFTER_LOADING_SWITCH
            "FUEL_CONTRACT" -> return TYPE_FUEL_CONTRACT_SELECT
            else -> return -1
        }
    }

    /**
     * Returns the index of the first item whose id equals listItemId, or null when none does. For
     * ids [A, B, B], looking up "B" gives 1 and looking up "C" gives null. Items with a null id
     * never match.
     */
    fun getItemPositionByItemId(listItemId: String): Int? {
        // indexOfFirst reports no match as -1, and takeIf turns that into null so callers cannot
        // mistake it for a position.
        return getItems().indexOfFirst { it.id == listItemId }.takeIf { it >= 0 }
    }
}
