package su.galrivex.cargoes.hansolofranchise.ui.my_finances

import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AccountType
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData

sealed interface MyFinanceScreenEvent {

    /**
     * Only accountId is required; the other fields default to Unknown and null, so callers can pass just
     * an id.
     */
    data class OpenAccount(
        val accountId: String,
        val accountType: AccountType = AccountType.Unknown,
        val withdrawalMethods : List<String>? = null,
        val action : String? = null,
    ): MyFinanceScreenEvent

    data class OpenMonoAccount(val id: String): MyFinanceScreenEvent

    data class ShowHelpDialog(val data: HelpHintData): MyFinanceScreenEvent
}
