package su.galrivex.cargoes.hansolofranchise.core.base.list.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the list shown by the adapter; subclasses bind and type rows by item instead of position.
 */
abstract class BaseAdapter<T, VH : RecyclerView.ViewHolder>(
    protected val layoutInflater: LayoutInflater
) : RecyclerView.Adapter<VH>() {

    var items: List<T> = emptyList()
        private set

    @JvmName("getItemsList")
    fun getItems(): List<T> = items

    abstract fun onBindViewHolder(holder: VH, item: T)

    open fun getItemViewType(item: T): Int = 0

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = getItemViewType(items[position])

    override fun onBindViewHolder(holder: VH, position: Int) {
        onBindViewHolder(holder, items[position])
    }

    /**
     * Replaces all rows. The list is copied, so later changes to it do not reach the adapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(items: List<T>) {
        this.items = items.toList()
        notifyDataSetChanged()
    }

    /**
     * [result] must be computed from the current [items] to [listItems].
     */
    fun updateItemsWithDiffUtil(listItems: List<T>, result: DiffUtil.DiffResult) {
        items = listItems.toList()
        result.dispatchUpdatesTo(this)
    }

    protected fun throwUnknownViewHolderTypeException(): Nothing =
        throw IllegalArgumentException("Unknown view holder type")
}
