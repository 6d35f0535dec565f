/*
 * Maps the footer list items of the cargo screen to seven view holder kinds and binds each one
 * with the listener it needs. getItemViewType finds a kind from the item's type first, and from
 * its id only when the type lookup gives -1. onCreateViewHolder builds a holder from that number,
 * and onBindViewHolder works the number out again from the item to pick the cast and the listener.
 * New lists arrive through updateWithDiffUtils, which diffs them against the current items before
 * passing both to the base adapter.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.adapters.cargo

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import su.galrivex.cargoes.hansolofranchise.core.base.list.adapters.BaseAdapter
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.ui.list.diffutils.CargoFooterDiffUtils
import su.galrivex.cargoes.hansolofranchise.ui.list.diffutils.DiffUtilsUpdater
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.DividerViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.ShadowDividerViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo.CargoSummaryViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo.InputProposedCostViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo.PlaceholderViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo.RegistryButtonClickListener
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo.SentOfferViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo.VatTypeViewHolder

/**
 * Адаптер для частей футера экрана Груза.
 */
class CargoFooterAdapter(
    layoutInflater: LayoutInflater,
    private val cargoSummaryViewHolderListener: CargoSummaryViewHolder.CargoSummaryViewHolderListener,
    private val inputProposedCostViewHolderListener: InputProposedCostViewHolder.InputProposedCostViewHolderListener,
    private val sentOfferViewHolderListener: SentOfferViewHolder.SentOfferViewHolderListener,
    private val registryButtonClickListener: RegistryButtonClickListener
) : BaseAdapter<ListItem, BaseViewHolder>(layoutInflater), DiffUtilsUpdater<ListItem> {

    /**
     * These view type numbers belong to this adapter only. They must stay distinct and must never
     * equal -1, which both lookup helpers return to mean no match.
     */
    private companion object {
        const val TYPE_CARGO_SUMMARY = 1
        const val TYPE_DIVIDER = 2
        const val TYPE_INPUT_PROPOSED_COST = 3
        const val TYPE_SENT_OFFER = 4
        const val TYPE_PLACEHOLDER = 5
        const val TYPE_SHADOW_DIVIDER = 6
        const val TYPE_VAT = 7
    }

    /**
     * Any number outside these seven goes to throwUnknownViewHolderTypeException, including the -1
     * given by an item that matches neither lookup.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_CARGO_SUMMARY -> CargoSummaryViewHolder(layoutInflater, parent)
            TYPE_DIVIDER -> DividerViewHolder(layoutInflater, parent)
            TYPE_INPUT_PROPOSED_COST -> InputProposedCostViewHolder(layoutInflater, parent)
            TYPE_SENT_OFFER -> SentOfferViewHolder(layoutInflater, parent)
            TYPE_PLACEHOLDER -> PlaceholderViewHolder(layoutInflater, parent)
            TYPE_SHADOW_DIVIDER -> ShadowDividerViewHolder(layoutInflater, parent)
            TYPE_VAT -> VatTypeViewHolder(layoutInflater, parent)
            else -> throwUnknownViewHolderTypeException()
        }
    }

    /**
     * The casts assume the holder was created for this same item's type, and a mismatch throws
     * ClassCastException. DIVIDER items match no branch here and get no bind call.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, item: ListItem) {
        when (getItemViewType(item)) {
            TYPE_CARGO_SUMMARY -> (holder as CargoSummaryViewHolder).bind(
                item, cargoSummaryViewHolderListener
            )
            TYPE_INPUT_PROPOSED_COST -> (holder as InputProposedCostViewHolder).bind(
                item, inputProposedCostViewHolderListener
            )
            TYPE_SENT_OFFER -> (holder as SentOfferViewHolder).bind(
                item, sentOfferViewHolderListener
            )
            TYPE_PLACEHOLDER -> (holder as PlaceholderViewHolder).bind(
                item, registryButtonClickListener
            )
            TYPE_SHADOW_DIVIDER -> (holder as ShadowDividerViewHolder).bind(item)
            TYPE_VAT -> (holder as VatTypeViewHolder).bind(item)
        }
    }

    /**
     * Type takes precedence over id. An INPUT_TEXT item with id "VAT_TYPE" gives 3, while an item
     * of an unmatched type with that id gives -1 from the first lookup and then 7.
     */
    override fun getItemViewType(item: ListItem): Int {
        val byType = getItemViewTypeByType(item)
        return if (byType == -1)
            getItemViewTypeById(item) else byType
    }

    /**
     * this.items is read for the diff before updateItemsWithDiffUtil receives the new list, so the
     * comparison is made against the contents still shown. DiffUtil.calculateDiff runs on the
     * calling thread.
     */
    override fun updateWithDiffUtils(items: List<ListItem>) {
        val diffUtils = CargoFooterDiffUtils(this.items, items)
        val result = DiffUtil.calculateDiff(diffUtils)
        updateItemsWithDiffUtil(items, result)
    }

    /**
     * Only these three ids are recognised, and any other id returns -1.
     */
    private fun getItemViewTypeById(item: ListItem) = when (item.id) {
        "CARGO_SUMMARY" -> TYPE_CARGO_SUMMARY
        "SENT_OFFER" -> TYPE_SENT_OFFER
        "VAT_TYPE" -> TYPE_VAT
        else -> -1
    }

    /**
     * Four ListItemTypes values map to kinds here. Every other type returns -1 and leaves the
     * decision to the id lookup.
     */
    private fun getItemViewTypeByType(item: ListItem) =
        when (item.type) {
            ListItemTypes.DIVIDER -> TYPE_DIVIDER
            ListItemTypes.SHADOW_DIVIDER -> TYPE_SHADOW_DIVIDER
            ListItemTypes.INPUT_TEXT -> TYPE_INPUT_PROPOSED_COST
            ListItemTypes.PLACEHOLDER -> TYPE_PLACEHOLDER
            else -> -1
        }
}
