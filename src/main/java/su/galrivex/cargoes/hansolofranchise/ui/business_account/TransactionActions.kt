package su.galrivex.cargoes.hansolofranchise.ui.business_account

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.WalletOptions
import su.galrivex.cargoes.hansolofranchise.ui.data.business_account.ChipsData

interface TransactionActions {
    fun onStateClick(state: WalletOptions)
    fun onDateRangeClear()
    fun onChipSelected(chipsData: ChipsData)
    fun onTransactionClicked(id: String)
    fun onRetry()
}

/** Periods of the toolbar date popup; each ends now and starts [days] days before today. */
enum class DateRangePeriod(val label: Int, val days: Int) {
    Today(R.string.today, 0);

    val id: String get() = name
}
