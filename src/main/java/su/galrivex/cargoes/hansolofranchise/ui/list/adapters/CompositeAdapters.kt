/*
 * Groups several list adapters so that one RecyclerView can show them one after another, and
 * routes a new item list to the adapter matching a given class. getConcatAdapter chains them in
 * constructor order. update picks the adapter by class name and diffs the change when that adapter
 * implements DiffUtilsUpdater, or replaces its items otherwise.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.adapters

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import su.galrivex.cargoes.hansolofranchise.core.base.list.adapters.BaseAdapter
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.ui.list.diffutils.DiffUtilsUpdater

class CompositeAdapters(vararg adapters: BaseAdapter<ListItem, out BaseViewHolder>) {

	private val adapters = adapters

	// Updates the first adapter whose class name matches the given class
	fun <T> update(clazz: Class<T>, items: List<ListItem>) {
		// Class names must be equal, so a subclass of clazz never matches, and when nothing
		// matches the items are ignored.
		adapters.find { it.javaClass.name == clazz.name }?.let { foundAdapter -> updateAdapter(foundAdapter, items) }
	}

	private fun updateAdapter(adapter: BaseAdapter<ListItem, out BaseViewHolder>, items: List<ListItem>) = if (adapter is DiffUtilsUpdater<*>) (adapter as DiffUtilsUpdater<ListItem>).updateWithDiffUtils(items) else adapter.updateItems(items)

	/**
	 * Each call builds a new ConcatAdapter over the same adapter instances.
	 */
	fun getConcatAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> = ConcatAdapter().also { catAdapter -> adapters.forEach { adapter -> catAdapter.addAdapter(adapter)} }
}
