/*
 * Turns the cargo list's ListItem rows into eight kinds of view holders. getItemViewType picks an
 * adapter-local view type for each item, and onCreateViewHolder builds the holder for that type.
 * onBindViewHolder then reads the type back from holder.itemViewType, casts the holder, and hands
 * it the item plus the matching listener. The listeners are fixed at construction and shared by
 * every bound row; the sort, filter and button listeners may be null and are passed on unchanged.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.core.base.list.adapters.BaseAdapter
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.ButtonViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.EmptyResultButtonViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.EmptySearchViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.LoaderViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.LoadingErrorViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.SearchStatisticViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.SortMethodViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo.CargoViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.selection.FromToFilterSelectionViewHolder

class CargosAdapter(
    layoutInflater: LayoutInflater,
    private val cargoViewHolderListener: CargoViewHolder.CargoViewHolderListener,
    private val sortMethodViewHolderListener: SortMethodViewHolder.SortMethodViewHolderListener?,
    private val fromToFilterSelectionViewHolderListener: FromToFilterSelectionViewHolder.SelectionViewHolderListener?,
    private val loadingErrorViewHolderListener: LoadingErrorViewHolder.LoadingErrorViewHolderListener,
    private val buttonClickViewHolderListener: ButtonViewHolder.ButtonViewHolderListener? = null
) : BaseAdapter<ListItem, BaseViewHolder>(layoutInflater) {

    /**
     * Any viewType outside the eight constants, including the -1 that getItemViewType returns for
     * unmapped item types, reaches throwUnknownViewHolderTypeException() instead of building a
     * holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_CARGO -> CargoViewHolder(layoutInflater, parent)
            TYPE_SORT -> SortMethodViewHolder(layoutInflater, parent)
            TYPE_FILTERS -> FromToFilterSelectionViewHolder(layoutInflater, parent)
            TYPE_LOADER -> LoaderViewHolder(layoutInflater, parent)
            TYPE_LOADING_ERROR -> LoadingErrorViewHolder(layoutInflater, parent)
            TYPE_EMPTY_PLACEHOLDER -> EmptySearchViewHolder(layoutInflater, parent)
            TYPE_SEARCH_STATISTIC -> SearchStatisticViewHolder(layoutInflater, parent)
            TYPE_EMPTY_BUTTON -> EmptyResultButtonViewHolder(layoutInflater, parent)
            else -> throwUnknownViewHolderTypeException()
        }
    }

    /**
     * Each cast is sound only while onCreateViewHolder builds the class paired with the same
     * constant. The when has no else, so a holder with any other type is left unbound. The
     * loading-error row is bound with its listener alone, without the item.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, item: ListItem) {
        when (holder.itemViewType) {
            TYPE_CARGO -> (holder as CargoViewHolder).bind(item, cargoViewHolderListener)
            TYPE_SORT -> (holder as SortMethodViewHolder).bind(item, sortMethodViewHolderListener)
            TYPE_FILTERS -> (holder as FromToFilterSelectionViewHolder).bind(item, fromToFilterSelectionViewHolderListener)
            TYPE_LOADER -> (holder as LoaderViewHolder).bind(item)
            TYPE_LOADING_ERROR -> (holder as LoadingErrorViewHolder).bind(loadingErrorViewHolderListener)
            TYPE_EMPTY_PLACEHOLDER -> (holder as EmptySearchViewHolder).bind(item)
            TYPE_SEARCH_STATISTIC -> (holder as SearchStatisticViewHolder).bind(item)
            TYPE_EMPTY_BUTTON -> (holder as EmptyResultButtonViewHolder).bind(item, buttonClickViewHolderListener)
        }
    }

    override fun getItemViewType(item: ListItem): Int {
        // special rows are recognised by their id before the item type is checked
        return when {
            // Id checks run first, so a row whose id is FROM_TO_FILTERS becomes a filter row
            // whatever its type. For example, a SELECT item with that id gets TYPE_FILTERS (2)
            // rather than TYPE_SORT (1).
            item.id == "FROM_TO_FILTERS" -> TYPE_FILTERS
            item.id == "SEARCH_STATISTIC" -> TYPE_SEARCH_STATISTIC
            else -> when (item.type) {
                ListItemTypes.ITEM -> TYPE_CARGO
                ListItemTypes.SELECT -> TYPE_SORT
                ListItemTypes.LOADER -> TYPE_LOADER
                ListItemTypes.ERROR -> TYPE_LOADING_ERROR
                ListItemTypes.PLACEHOLDER -> TYPE_EMPTY_PLACEHOLDER
                ListItemTypes.BUTTON -> TYPE_EMPTY_BUTTON
                else -> -1
            }
        }
    }

    /**
     * Values need only be distinct within this adapter. They overlap the numbers used by the other
     * adapters in this package, which stay apart when combined in a ConcatAdapter with its default
     * isolated view types.
     */
    private companion object {
        // adapter's inner types
        const val TYPE_CARGO = 0

        const val TYPE_SORT = 1

        const val TYPE_FILTERS = 2

        const val TYPE_LOADER = 3

        const val TYPE_LOADING_ERROR = 4

        const val TYPE_EMPTY_PLACEHOLDER = 5

        const val TYPE_SEARCH_STATISTIC = 6

        const val TYPE_EMPTY_BUTTON = 7
    }
}
