/*
 * Diff callback for AccountBalance lists. Identity follows contractInfo.id, so a contract whose
 * figures change stays in place and is rebound instead of being removed and reinserted. Contents
 * compare whole AccountBalance objects with ==.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.diffutils

import androidx.recyclerview.widget.DiffUtil
import su.galrivex.cargoes.hansolofranchise.data.api.dto.account.AccountBalance

/**
 * Balances of one contract are one row.
 */
class AccountBalanceDiffUtils(
    private val oldList: List<AccountBalance>,
    private val newList: List<AccountBalance>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].contractInfo.id == newList[newItemPosition].contractInfo.id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
