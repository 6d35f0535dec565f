/*
 * Drives a form for reporting a trip problem, made of outlined selection options, a message input,
 * a button and descriptive text. Each item.type maps to one of four private codes.
 * onCreateViewHolder builds the holder for a code, and onBindViewHolder binds it, giving the
 * selection, input and button holders each their own listener from the constructor; text rows get
 * no listener. updateWithDiffUtils swaps in a new item list and applies the changes
 * ReportTripProblemDiffUtils finds against the current one.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.adapters.mail_us

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import su.galrivex.cargoes.hansolofranchise.core.base.list.adapters.BaseAdapter
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.ui.list.diffutils.DiffUtilsUpdater
import su.galrivex.cargoes.hansolofranchise.ui.list.diffutils.ReportTripProblemDiffUtils
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.ButtonViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.MessageInputViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.TextViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.selection.OutlinedSelectionViewHolder

/**
 * The three listeners are held for the adapter's lifetime and passed on every bind, so a recycled
 * holder receives the same callback object each time.
 */
class ReportTripProblemAdapter(
    layoutInflater: LayoutInflater,
    private val outlinedSelectionViewHolderListener: OutlinedSelectionViewHolder.OutlinedSelectionViewHolderListener,
    private val messageInputViewHolderListener: MessageInputViewHolder.MessageInputViewHolderListener,
    private val buttonViewHolderListener: ButtonViewHolder.ButtonViewHolderListener,
) : BaseAdapter<ListItem, BaseViewHolder>(layoutInflater), DiffUtilsUpdater<ListItem> {

    /**
     * An unmapped item type gives -1 in getItemViewType and ends in
     * throwUnknownViewHolderTypeException here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_SELECT -> OutlinedSelectionViewHolder(layoutInflater, parent)
            TYPE_MESSAGE_INPUT -> MessageInputViewHolder(layoutInflater, parent)
            TYPE_BUTTON -> ButtonViewHolder(layoutInflater, parent)
            TYPE_DESCRIPTION -> TextViewHolder(layoutInflater, parent)
            else -> throwUnknownViewHolderTypeException()
        }
    }

    /**
     * Switching on holder.itemViewType keeps each cast in line with the class built in
     * onCreateViewHolder for that code.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, item: ListItem) {
        when (holder.itemViewType) {
            TYPE_SELECT -> {
                (holder as OutlinedSelectionViewHolder).bind(item, outlinedSelectionViewHolderListener)
            }
            TYPE_MESSAGE_INPUT -> {
                (holder as MessageInputViewHolder).bind(item, messageInputViewHolderListener)
            }
            TYPE_BUTTON -> {
                (holder as ButtonViewHolder).bind(item, buttonViewHolderListener)
            }
            TYPE_DESCRIPTION -> {
                (holder as TextViewHolder).bind(item)
            }
        }
    }

    /**
     * Only SELECT, INPUT_TEXT, BUTTON and TEXT are recognized, and everything else yields -1. TEXT
     * rows are shown as descriptions through TextViewHolder.
     */
    override fun getItemViewType(item: ListItem) =
        when (item.type) {
            ListItemTypes.SELECT -> TYPE_SELECT
            ListItemTypes.INPUT_TEXT -> TYPE_MESSAGE_INPUT
            ListItemTypes.BUTTON -> TYPE_BUTTON
            ListItemTypes.TEXT -> TYPE_DESCRIPTION
            else -> -1
        }

    /**
     * The old items are read from super.getItems() before updateItemsWithDiffUtil replaces them,
     * which is why the callback is built first. calculateDiff runs on the calling thread.
     */
    override fun updateWithDiffUtils(items: List<ListItem>) {
        val diffCallback = ReportTripProblemDiffUtils(super.getItems(), items)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        updateItemsWithDiffUtil(items, diffResult)
    }

    /**
     * Codes 1 to 4 must stay distinct and must never be -1.
     */
    private companion object {
        private const val TYPE_SELECT = 1
        private const val TYPE_MESSAGE_INPUT = 2
        private const val TYPE_BUTTON = 3
        private const val TYPE_DESCRIPTION = 4
    }
}
