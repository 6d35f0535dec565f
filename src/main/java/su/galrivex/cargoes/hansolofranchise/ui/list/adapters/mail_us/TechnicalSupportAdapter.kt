/*
 * Renders a technical-support list that mixes plain text, a message input field and buttons, all
 * supplied as ListItem values. getItemViewType maps each item's ListItemTypes value to a private
 * view-type number. onCreateViewHolder builds the matching holder for that number, and
 * onBindViewHolder casts back by the same number, so the three when-blocks must stay in step. The
 * two listeners given at construction go to every input and button holder on each bind, and new
 * lists arrive through updateWithDiffUtils.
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
import su.galrivex.cargoes.hansolofranchise.ui.list.diffutils.TechnicalSupportDiffUtils
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.ButtonViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.MessageInputViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.TextViewHolder

class TechnicalSupportAdapter(
    layoutInflater: LayoutInflater,
    private val messageInputViewHolderListener: MessageInputViewHolder.MessageInputViewHolderListener,
    private val buttonViewHolderListener: ButtonViewHolder.ButtonViewHolderListener
) : BaseAdapter<ListItem, BaseViewHolder>(layoutInflater), DiffUtilsUpdater<ListItem> {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when(viewType) {
            TYPE_TEXT -> TextViewHolder(layoutInflater, parent)
            TYPE_MESSAGE_INPUT -> MessageInputViewHolder(layoutInflater, parent)
            TYPE_BUTTON -> ButtonViewHolder(layoutInflater, parent)
            else -> throwUnknownViewHolderTypeException()
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: ListItem) {
        // Switches on the type the holder was created with, so each cast matches the class built
        // in onCreateViewHolder; a type outside the three gets no bind call.
        when(holder.itemViewType) {
            TYPE_TEXT -> (holder as TextViewHolder).bind(item)
            TYPE_MESSAGE_INPUT -> (holder as MessageInputViewHolder).bind(
                item, messageInputViewHolderListener
            )
            TYPE_BUTTON -> (holder as ButtonViewHolder).bind(item, buttonViewHolderListener)
        }
    }

    /**
     * Any other item type yields -1, which has no case in onCreateViewHolder and so ends in
     * throwUnknownViewHolderTypeException.
     */
    override fun getItemViewType(item: ListItem): Int {
        when(item.type){
            ListItemTypes.TEXT -> return TYPE_TEXT
            ListItemTypes.INPUT_TEXT -> return TYPE_MESSAGE_INPUT
            ListItemTypes.BUTTON -> return TYPE_BUTTON
            else -> return -1
        }
    }

    override fun updateWithDiffUtils(items: List<ListItem>) {
        // The diff must be computed while this.items still holds the old list;
        // updateItemsWithDiffUtil then installs the new items using that result.
        val diffUtilResult =
            DiffUtil.calculateDiff(TechnicalSupportDiffUtils(this.items, items))
        updateItemsWithDiffUtil(items, diffUtilResult)
    }

    private companion object {

        const val TYPE_TEXT = 1
        const val TYPE_MESSAGE_INPUT = 2
        const val TYPE_BUTTON = 3

    }

}
