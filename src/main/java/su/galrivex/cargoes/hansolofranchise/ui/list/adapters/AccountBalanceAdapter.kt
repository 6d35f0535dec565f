/*
 * Displays a list of AccountBalance items. Each row gets an AccountBalanceViewHolder, which binds
 * its item together with the single listener supplied when the adapter was built.
 * updateWithDiffUtils compares the adapter's current items with the new list using
 * AccountBalanceDiffUtils. It then passes the new list and the resulting diff to the base class,
 * which applies the change.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import su.galrivex.cargoes.hansolofranchise.core.base.list.adapters.BaseAdapter
import su.galrivex.cargoes.hansolofranchise.data.api.dto.account.AccountBalance
import su.galrivex.cargoes.hansolofranchise.ui.list.diffutils.AccountBalanceDiffUtils
import su.galrivex.cargoes.hansolofranchise.ui.list.diffutils.DiffUtilsUpdater
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.AccountBalanceViewHolder

class AccountBalanceAdapter(
    layoutInflater: LayoutInflater,
    private val fuelAccountViewHolderListener: AccountBalanceViewHolder.FuelAccountViewHolderListener
) : BaseAdapter<AccountBalance, AccountBalanceViewHolder>(layoutInflater), DiffUtilsUpdater<AccountBalance>{
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountBalanceViewHolder {
        return AccountBalanceViewHolder(
            layoutInflater = layoutInflater,
            parent = parent
        )
    }

    override fun onBindViewHolder(holder: AccountBalanceViewHolder, item: AccountBalance) {
        holder.bind(item, fuelAccountViewHolderListener)
    }

    override fun updateWithDiffUtils(items: List<AccountBalance>) {
        // The old list must be read before the base class swaps in the new items; otherwise the
        // diff would compare the new list with itself.
        val itemsDiff = AccountBalanceDiffUtils(oldList = this.getItems(), newList = items)
        // DiffUtil.calculateDiff runs synchronously on the calling thread, so a long list costs
        // time on that thread.
        val diffResult = DiffUtil.calculateDiff(itemsDiff)
        super.updateItemsWithDiffUtil(listItems = items, result = diffResult)

    }

}
