/*
 * Shows a RecyclerView list of mixed rows for editing request details. Each ListItem is mapped to
 * an integer view type, and that type picks which view holder to inflate. Binding then casts the
 * holder back to that class and passes it the matching listener from the constructor. Because
 * getItemViewType drives both creation and binding, its mapping and the two when blocks must stay
 * in step. A new list is applied through a DiffUtil pass against the current items, and a lookup
 * finds a row's position by its id.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.adapters.request_details

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import su.galrivex.cargoes.hansolofranchise.core.base.list.adapters.BaseAdapter
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.ui.list.diffutils.CargoRequestFooterDiffUtils
import su.galrivex.cargoes.hansolofranchise.ui.list.diffutils.DiffUtilsUpdater
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.AlertViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.ButtonViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.DividerViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.HeadingViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.HintTextViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.OnHelpClickListener
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.ShadowDividerViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.TitledTextWithIconViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo.PaymentSelectionViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.selection.SelectionViewHolder

/**
 * The listeners are kept for the adapter's lifetime and handed to holders on every bind, not when
 * the holders are created.
 */
class EditRequestDetailsAdapter(
    layoutInflater: LayoutInflater,
    private val buttonViewHolderListener: ButtonViewHolder.ButtonViewHolderListener,
    private val selectionViewHolderListener: SelectionViewHolder.SelectionViewHolderListener,
    private val paymentSelectionViewHolderListener: PaymentSelectionViewHolder.PaymentSelectionViewHolderListener,
    private val helpClickListener: OnHelpClickListener,
) : BaseAdapter<ListItem, BaseViewHolder>(layoutInflater),
    DiffUtilsUpdater<ListItem> {

    /**
     * These codes are only compared inside this adapter; getItemViewTypeById returns -1 when no
     * code matches.
     */
    private companion object {
        const val TYPE_BUTTON = 0
        const val TYPE_TEXT_WITH_TITLE = 1
        const val TYPE_HEADING = 3
        const val TYPE_SHADOW_DIVIDER = 4
        const val TYPE_DIVIDER = 5
        const val TYPE_SELECT = 6
        const val TYPE_WARNING = 7
        const val TYPE_PAYMENT_SELECT = 8
        const val TYPE_HINT_TEXT = 9
    }

    /**
     * Any viewType without a branch, including the -1 fallback, reaches
     * throwUnknownViewHolderTypeException instead of producing a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        when (viewType) {
            TYPE_TEXT_WITH_TITLE -> TitledTextWithIconViewHolder(layoutInflater, parent)
            TYPE_PAYMENT_SELECT -> PaymentSelectionViewHolder(layoutInflater, parent)
            TYPE_SELECT -> SelectionViewHolder(layoutInflater, parent)
            TYPE_BUTTON -> ButtonViewHolder(layoutInflater, parent)
            TYPE_DIVIDER -> DividerViewHolder(layoutInflater, parent)
            TYPE_HEADING -> HeadingViewHolder(layoutInflater, parent)
            TYPE_WARNING -> AlertViewHolder(layoutInflater, parent)
            TYPE_SHADOW_DIVIDER -> ShadowDividerViewHolder(layoutInflater, parent)
            TYPE_HINT_TEXT -> HintTextViewHolder(layoutInflater, parent)
            else -> throwUnknownViewHolderTypeException()
        }

    /**
     * The type is recomputed from the item rather than read from the holder, so each cast holds
     * only while item and holder came from the same getItemViewType value. An item mapped to -1
     * matches no branch, and nothing is bound.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, item: ListItem) {
        when (getItemViewType(item)) {
            TYPE_SHADOW_DIVIDER -> (holder as ShadowDividerViewHolder).bind(item)
            TYPE_SELECT -> (holder as SelectionViewHolder).bind(item, selectionViewHolderListener)
            TYPE_PAYMENT_SELECT -> (holder as PaymentSelectionViewHolder).bind(item, paymentSelectionViewHolderListener)
            TYPE_DIVIDER -> (holder as DividerViewHolder).bind(item)
            TYPE_HEADING -> (holder as HeadingViewHolder).bind(item)
            TYPE_BUTTON -> (holder as ButtonViewHolder).bind(item, buttonViewHolderListener)
            TYPE_TEXT_WITH_TITLE -> (holder as TitledTextWithIconViewHolder).bind(item)
            TYPE_WARNING -> (holder as AlertViewHolder).bind(item)
            // Hint rows are recognised by their id rather than their type, so only this branch
            // relies on getItemViewTypeById.
            TYPE_HINT_TEXT -> (holder as HintTextViewHolder).bind(item, helpClickListener)

        }

    }

    override fun updateWithDiffUtils(items: List<ListItem>) {
        // this.items is still the old list here, so the callback compares the old items against
        // the new ones; calculateDiff runs on the calling thread.
        val result = DiffUtil.calculateDiff(CargoRequestFooterDiffUtils(this.items, items))
        updateItemsWithDiffUtil(items, result)
    }

    /**
     * Listed ListItemTypes map directly. Any other type falls back to the id: an item with an
     * unlisted type and id "HINT_TEXT" gives 9, and any other id gives -1.
     */
    override fun getItemViewType(item: ListItem): Int =
        when (item.type) {
            ListItemTypes.TEXT_WITH_TITLE -> TYPE_TEXT_WITH_TITLE
            ListItemTypes.SELECT -> TYPE_SELECT
            ListItemTypes.RADIO_BUTTON -> TYPE_PAYMENT_SELECT
            ListItemTypes.BUTTON -> TYPE_BUTTON
            ListItemTypes.DIVIDER -> TYPE_DIVIDER
            ListItemTypes.HEADING -> TYPE_HEADING
            ListItemTypes.ALERT -> TYPE_WARNING
            ListItemTypes.SHADOW_DIVIDER -> TYPE_SHADOW_DIVIDER
            else -> getItemViewTypeById(item.id)
        }

    private fun getItemViewTypeById(id: String?): Int =
        when (id) {
            "HINT_TEXT" -> TYPE_HINT_TEXT
            else -> -1
        }

    /**
     * The scan runs in order and returns the first match, so when ids repeat, later rows are never
     * found. A miss, or an empty list, makes indexOfFirst give -1, which becomes null.
     */
    fun findItemPositionByListItemId(listItemId: String): Int? {
        val index = items.indexOfFirst {
            it.id == listItemId
        }
        return if (index >= 0) index else null
    }

}
