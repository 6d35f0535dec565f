/*
 * Shows one account balance card in a list. bind stores the account and the click listener, then
 * sizes the card from its parent, fills in the balance, suspension threshold and contract number,
 * and wires the details button. The click handler reads the stored fields when clicked, so a
 * rebind changes which contract a click reports.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.marginEnd
import androidx.core.view.marginStart

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.data.api.dto.account.AccountBalance
import su.galrivex.cargoes.hansolofranchise.databinding.FuelAccountItemBinding

class AccountBalanceViewHolder(
    layoutInflater: LayoutInflater,
    private val parent: ViewGroup
) : BaseViewHolder(
    layoutInflater,
    parent,
    R.layout.fuel_account_item
) {

    private val binding = FuelAccountItemBinding.bind(itemView)

    private var fuelAccount: AccountBalance? = null
    private var listener: FuelAccountViewHolderListener? = null

    fun bind(accountBalance: AccountBalance, listener: FuelAccountViewHolderListener) {
        this.fuelAccount = accountBalance
        this.listener = listener

        setupCardWidth()
        showFuelAccount()
        setupFuelAccountViewListeners()
    }

    private fun setupCardWidth() {
        val cardOffset = ResourcesUtils.getPxByDp(CARD_OFFSET_IN_DP)
        val parentPadding = parent.paddingStart + parent.paddingEnd
        val margin = binding.root.marginStart + binding.root.marginEnd
        val parentWidth = parent.measuredWidth

        binding.root.layoutParams =
            binding.root.layoutParams.apply {
                // Subtracts the parent's horizontal padding, the card's own start and end margins
                // and a 24 dp offset from the parent's measured width at bind time. With a 1080 px
                // parent, 32 px padding on each side, no margins and 72 px for 24 dp, the card is
                // 944 px wide.
                width = parentWidth - parentPadding - margin - cardOffset
            }
    }

    private fun showFuelAccount() {
        binding.root.apply{
            setFuelAccountBalance(fuelAccount?.summaryBalance)
            setTurnOffLimit(fuelAccount?.suspensionThreshold)
            setContractNumber(fuelAccount?.contractInfo?.number)
        }
    }

    private fun setupFuelAccountViewListeners() {
        binding.root.setAccountDetailsButtonListener {
            // A click reports only when contract info is present, and it passes that contract's
            // id.
            fuelAccount?.contractInfo?.let { data ->
                listener?.onAccountDetailsButtonClicked(data.id)
            }
        }
    }

    interface FuelAccountViewHolderListener {
        fun onAccountDetailsButtonClicked(contractId: String)
    }

    private companion object {
        const val CARD_OFFSET_IN_DP = 24
    }
}
