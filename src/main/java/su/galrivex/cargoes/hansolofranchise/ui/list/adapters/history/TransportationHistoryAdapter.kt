/*
 * Turns a flat list of ListItem values into the rows of a transportation history screen: headings,
 * text, dividers, event headers, event details and document blocks. getItemViewType maps each item
 * to a private integer code, first by item.type and then by item.id. onCreateViewHolder and
 * onBindViewHolder both switch on that same code, so all three methods must agree on the mapping.
 * updateWithDiffUtils replaces the whole list and computes the change set against the items the
 * adapter currently holds.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.adapters.history

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import su.galrivex.cargoes.hansolofranchise.core.base.list.adapters.BaseAdapter
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.ui.list.diffutils.DiffUtilsUpdater
import su.galrivex.cargoes.hansolofranchise.ui.list.diffutils.RequestDetailsDiffUtils
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.DividerViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.Heading2ViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.Heading3ViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.Heading4ViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.HeadingViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.HistoryEventDetailsViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.TextViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.history.HistoryDocumentsViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.history.HistoryEventHeaderViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.history.HistoryPaymentDocumentsViewHolder

class TransportationHistoryAdapter(
    layoutInflater: LayoutInflater
) : BaseAdapter<ListItem, BaseViewHolder>(layoutInflater), DiffUtilsUpdater<ListItem> {
    /**
     * Each code from the companion gets its own holder class. Any other value, including the -1
     * that getItemViewType returns for an unrecognized item, goes to
     * throwUnknownViewHolderTypeException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_HEADING -> HeadingViewHolder(layoutInflater, parent)
            TYPE_HEADING2 -> Heading2ViewHolder(layoutInflater, parent)
            TYPE_HEADING3 -> Heading3ViewHolder(layoutInflater, parent)
            TYPE_HEADING4 -> Heading4ViewHolder(layoutInflater, parent)
            TYPE_TEXT -> TextViewHolder(layoutInflater, parent)
            TYPE_DIVIDER -> DividerViewHolder(layoutInflater, parent)
            TYPE_HISTORY_EVENT -> HistoryEventHeaderViewHolder(layoutInflater, parent)
            TYPE_SPANNABLE_TEXT -> HistoryEventDetailsViewHolder(layoutInflater, parent)
            TYPE_PAYMENT_DOCUMENTS -> HistoryPaymentDocumentsViewHolder(layoutInflater, parent)
            TYPE_DOCUMENTS -> HistoryDocumentsViewHolder(layoutInflater, parent)
            else -> throwUnknownViewHolderTypeException()
        }
    }

    /**
     * The code is recomputed from the item rather than read from the holder. Each cast below
     * therefore holds only while the item still maps to the code the holder was created for. The
     * divider and payment documents codes have no branch here, so those holders get no bind call.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, item: ListItem) {
        when (getItemViewType(item)) {
            TYPE_HEADING -> {
                (holder as HeadingViewHolder).bind(item)
            }
            TYPE_HEADING2 -> {
                (holder as Heading2ViewHolder).bind(item)
            }
            TYPE_HEADING3 -> {
                (holder as Heading3ViewHolder).bind(item)
            }
            TYPE_HEADING4 -> {
                (holder as Heading4ViewHolder).bind(item)
            }
            TYPE_TEXT -> {
                (holder as TextViewHolder).bind(item)
            }
            TYPE_HISTORY_EVENT -> {
                (holder as HistoryEventHeaderViewHolder).bind(item)
            }
            TYPE_SPANNABLE_TEXT -> {
                (holder as HistoryEventDetailsViewHolder).bind(item)
            }
            TYPE_DOCUMENTS -> {
                (holder as HistoryDocumentsViewHolder).bind(item)
            }
        }
    }

    /**
     * item.type is checked first, and the id is consulted only when the type matches none of the
     * eight cases. For example, an item typed TEXT with id "HISTORY_DOCUMENTS" still yields
     * TYPE_TEXT, which is 6.
     */
    override fun getItemViewType(item: ListItem): Int {
        return when (item.type) {
            ListItemTypes.DIVIDER -> TYPE_DIVIDER
            ListItemTypes.TEXT -> TYPE_TEXT
            ListItemTypes.SPANNABLE_TEXT -> TYPE_SPANNABLE_TEXT
            ListItemTypes.ITEM -> TYPE_HISTORY_EVENT
            ListItemTypes.HEADING -> TYPE_HEADING
            ListItemTypes.HEADING2 -> TYPE_HEADING2
            ListItemTypes.HEADING3 -> TYPE_HEADING3
            ListItemTypes.HEADING4 -> TYPE_HEADING4
            else -> getItemViewTypeById(item)
        }
    }

    /**
     * The diff callback reads the current items from super.getItems(), so it has to be built
     * before updateItemsWithDiffUtil swaps in the new list. DiffUtil.calculateDiff runs
     * synchronously on the calling thread.
     */
    override fun updateWithDiffUtils(items: List<ListItem>) {
        val diffCallback = RequestDetailsDiffUtils(super.getItems(), items)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        updateItemsWithDiffUtil(items, diffResult)
    }

    /**
     * Fallback for items whose type is not mapped above. An item with id "PAYMENT_DOCUMENTS" gives
     * 9. An unmatched id gives -1, which onCreateViewHolder rejects.
     */
    private fun getItemViewTypeById(item: ListItem) =
        when (item.id) {
            "PAYMENT_DOCUMENTS" -> TYPE_PAYMENT_DOCUMENTS
            "HISTORY_DOCUMENTS" -> TYPE_DOCUMENTS
            else -> -1
        }

    /**
     * View type codes shared by the three methods above. They must stay distinct and must never be
     * -1, which marks an unknown item.
     */
    private companion object {
        private const val TYPE_DIVIDER = 1
        private const val TYPE_HEADING = 2
        private const val TYPE_HEADING2 = 3
        private const val TYPE_HEADING3 = 4
        private const val TYPE_HEADING4 = 5
        private const val TYPE_TEXT = 6
        private const val TYPE_HISTORY_EVENT = 7
        private const val TYPE_SPANNABLE_TEXT = 8
        private const val TYPE_PAYMENT_DOCUMENTS = 9
        private const val TYPE_DOCUMENTS = 10
    }
}
