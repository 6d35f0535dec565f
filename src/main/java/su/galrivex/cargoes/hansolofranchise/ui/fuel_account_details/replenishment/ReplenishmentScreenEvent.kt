/*
 * Closed set of replenishment-screen commands, each a data class carrying only what is needed to
 * open a payment page, payment SDK, agreement, bank list, card-deletion prompt or info message.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment

import su.galrivex.cargoes.hansolofranchise.core.entities.BankMemberItem

/**
 * Being sealed, a when over these subclasses can be exhaustive without an else branch.
 */
sealed class ReplenishmentScreenEvent {

    data class ShowWebAcquiring(val url: String) : ReplenishmentScreenEvent()
    data class ShowSPaySdk(val invoiceId: String, val orderNumber: String) : ReplenishmentScreenEvent()
    data class ShowPaymentAgreement(val url: String) : ReplenishmentScreenEvent()
    data class ShowBanks(val banks: List<BankMemberItem>) : ReplenishmentScreenEvent()
    /**
     * The card id and the masked number travel together, so a prompt can show one while the other
     * stays available.
     */
    data class ShowDeletionConfirmation(val cardId: String, val maskedCardNumber: String) : ReplenishmentScreenEvent()
    data class ShowInformation(val title: String, val description: String) : ReplenishmentScreenEvent()
}
