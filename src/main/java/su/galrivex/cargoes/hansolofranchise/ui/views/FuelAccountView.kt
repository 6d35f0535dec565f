/*
 * A card view that inflates its own layout and exposes setters that format the contract number,
 * balance and turn-off limit into string resources, plus a click hook for the details button. Each
 * setter writes only its own text field, so they can be called in any order after construction.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.google.android.material.card.MaterialCardView

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.databinding.FuelAccountViewBinding

class FuelAccountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): MaterialCardView(context, attrs, defStyle) {

    /**
     * Inflated without a parent and then added in init, so the layout root's own layout params are
     * not applied inside the card.
     */
    private val binding = FuelAccountViewBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    fun setContractNumber(contractNumber: String?) {
        binding.contractNumberText.setText(
            context.getString(R.string.fuel_account_balance_for_contract, contractNumber)
        )
    }

    /**
     * The balance uses the formatter with a comma decimal separator, while the limit uses only the
     * thousand-separator one; FormatUtils decides how null is shown.
     */
    fun setFuelAccountBalance(balance: Double?) {
        binding.accountBalanceText.setText(
            context.getString(
                R.string.roubles_with_param,
                FormatUtils.formatFloatNumberWithSpaceThousandSeparatorAndCommaFloatSeparator(balance)
            )
        )
    }

    fun setTurnOffLimit(limit: Double?) {
        binding.turnOffLimitText.setText(
            context.getString(
                R.string.turn_off_limit,
                FormatUtils.formatNumberWithSpaceThousandSeparator(limit)
            )
        )
    }

    fun setAccountDetailsButtonListener(listener: (View) -> Unit) {
        binding.accountDetailsButton.setOnClickListener { listener.invoke(it) }
    }
}
