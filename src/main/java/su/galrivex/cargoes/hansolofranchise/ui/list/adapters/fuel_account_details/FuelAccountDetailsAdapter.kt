/*
 * Chooses and fills view holders for the fuel account details list. An item's view type comes
 * first from its ListItemTypes value and, failing that, from its id string. getItemViewType
 * combines the two lookups, onCreateViewHolder builds one of seven holder classes for the
 * resulting code, and onBindViewHolder recomputes the code from the item to cast the holder.
 * Button and transaction holders get the listeners passed to the constructor, while the other five
 * bind from the item alone.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.adapters.fuel_account_details

import android.view.LayoutInflater
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.core.base.list.adapters.BaseAdapter
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.ButtonViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.EmptySearchViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.HeadingViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.ShadowDividerViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.fuel_account_details.FuelAccountPropertyViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.fuel_account_details.TransactionViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.fuel_account_details.TransactionsFiltersInfoViewHolder

/**
 * Адаптер для списка страницы счета заправок.
 */
class FuelAccountDetailsAdapter(
        layoutInflater: LayoutInflater,
        private val buttonViewHolderListener: ButtonViewHolder.ButtonViewHolderListener,
        private val transactionViewHolderListener: TransactionViewHolder.TransactionViewHolderListener
) : BaseAdapter<ListItem, BaseViewHolder>(layoutInflater) {

    /**
     * Private view type codes. One number selects both the holder class to create and the cast
     * applied when binding.
     */
    private companion object {
        const val TYPE_HEADING = 1
        const val TYPE_SHADOW_DIVIDER = 2
        const val TYPE_ACCOUNT_PROPERTY = 3
        const val TYPE_FILTERS_INFO = 4
        const val TYPE_EMPTY_SEARCH = 5
        const val TYPE_TRANSACTION = 6
        const val TYPE_BUTTON = 7
    }

    /**
     * A -1 from getItemViewType, meaning neither the type nor the id matched, falls to the base
     * class's throwUnknownViewHolderTypeException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_HEADING -> HeadingViewHolder(layoutInflater, parent)
            TYPE_SHADOW_DIVIDER -> ShadowDividerViewHolder(layoutInflater, parent)
            TYPE_ACCOUNT_PROPERTY -> FuelAccountPropertyViewHolder(layoutInflater, parent)
            TYPE_FILTERS_INFO -> TransactionsFiltersInfoViewHolder(layoutInflater, parent)
            TYPE_EMPTY_SEARCH -> EmptySearchViewHolder(layoutInflater, parent)
            TYPE_TRANSACTION -> TransactionViewHolder(layoutInflater, parent)
            TYPE_BUTTON -> ButtonViewHolder(layoutInflater, parent)
            else -> throwUnknownViewHolderTypeException()
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: ListItem) {
        // The code is derived again from the item rather than read from holder.itemViewType. The
        // cast therefore holds only while the item still maps to the code the holder was created
        // for, and -1 matches no branch and binds nothing.
        when (getItemViewType(item)) {
            TYPE_HEADING -> (holder as HeadingViewHolder).bind(item)
            TYPE_SHADOW_DIVIDER -> (holder as ShadowDividerViewHolder).bind(item)
            TYPE_ACCOUNT_PROPERTY -> (holder as FuelAccountPropertyViewHolder).bind(item)
            TYPE_FILTERS_INFO -> (holder as TransactionsFiltersInfoViewHolder).bind(item)
            TYPE_EMPTY_SEARCH -> (holder as EmptySearchViewHolder).bind(item)
            TYPE_BUTTON -> (holder as ButtonViewHolder).bind(item, buttonViewHolderListener)
            TYPE_TRANSACTION -> (holder as TransactionViewHolder).bind(item, transactionViewHolderListener)
        }
    }

    override fun getItemViewType(item: ListItem): Int {
        val itemViewTypeByType = getItemViewTypeByType(item)

        // Type wins over id: an item of type BUTTON keeps TYPE_BUTTON whatever its id. Only an
        // unmapped type, such as CARGO with id "TRANSACTION", falls through to TYPE_TRANSACTION
        // (6).
        if (itemViewTypeByType == -1) {
            return getItemViewTypeById(item)
        }

        return itemViewTypeByType
    }

    private fun getItemViewTypeByType(item: ListItem): Int {
        return when (item.type) {
            ListItemTypes.HEADING -> TYPE_HEADING
            ListItemTypes.SHADOW_DIVIDER -> TYPE_SHADOW_DIVIDER
            ListItemTypes.PROPERTY -> TYPE_ACCOUNT_PROPERTY
            // TEXT items show the transactions filters summary in this list.
            ListItemTypes.TEXT -> TYPE_FILTERS_INFO
            ListItemTypes.BUTTON -> TYPE_BUTTON
            else -> -1
        }
    }

    /**
     * Exact, case-sensitive string match on the id; any other id gives -1, which
     * onCreateViewHolder then rejects.
     */
    private fun getItemViewTypeById(item: ListItem): Int {
        return when (item.id) {
            "EMPTY_SEARCH" -> TYPE_EMPTY_SEARCH
            "TRANSACTION" -> TYPE_TRANSACTION
            else -> -1
        }
    }
}
