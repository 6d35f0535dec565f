/*
 * Holds three list adapters stacked as header, cargo body and footer. Each section can be replaced
 * on its own, and all three are exposed as one ConcatAdapter in that order.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.adapters

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

import su.galrivex.cargoes.hansolofranchise.core.base.list.adapters.BaseAdapter
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.ui.list.diffutils.DiffUtilsUpdater

class CompositeAdapter(
    private val headerAdapter: BaseAdapter<ListItem, out BaseViewHolder>,
    private val baseAdapter: BaseAdapter<ListItem, out BaseViewHolder>,
    private val footerAdapter: BaseAdapter<ListItem, out BaseViewHolder>
) {
    fun updateHeader(items: List<ListItem>) {
        updateAdapter(headerAdapter, items)
    }

    fun updateCargo(items: List<ListItem>) {
        updateAdapter(baseAdapter, items)
    }

    fun updateFooter(items: List<ListItem>) {
        updateAdapter(footerAdapter, items)
    }

    /**
     * Each call builds a new ConcatAdapter over the same three adapters. With the default config
     * their view types stay isolated, so their overlapping constants do not clash.
     */
    fun getConcatAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        return ConcatAdapter(headerAdapter, baseAdapter, footerAdapter)
    }

    private fun updateAdapter(adapter: BaseAdapter<ListItem, out BaseViewHolder>, items: List<ListItem>) {
        // Adapters that implement DiffUtilsUpdater get a diffed update; the rest have their list
        // replaced through updateItems.
        if (adapter is DiffUtilsUpdater<*>) {
            (adapter as DiffUtilsUpdater<ListItem>).updateWithDiffUtils(items)
        } else {
            @Suppress("UNCHECKED_CAST") val _adapter = adapter as BaseAdapter<ListItem, BaseViewHolder>
            _adapter.updateItems(items)
        }
    }
}
