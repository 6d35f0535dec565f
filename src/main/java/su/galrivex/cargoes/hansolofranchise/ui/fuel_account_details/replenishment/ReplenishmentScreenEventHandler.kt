/*
 * Turns each screen event into a UI action. Bank list, information and deletion events open a
 * bottom sheet with a title and a composable body. Web acquiring, SPay and payment agreement
 * events go straight to the fragment. Each sheet lambda captures its event, so the body shows the
 * data of the event that opened it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

private class ReplenishmentScreenEventHandler(
    private val showBottomSheet: (String, @Composable ColumnScope.() -> Unit) -> Unit,
    private val fragment: ReplenishmentFragment,
    private val onBankMemberClicked: (String) -> Unit,
    private val hideBottomSheet: () -> Unit
) : suspend (ReplenishmentScreenEvent) -> Unit {
    override suspend fun invoke(event: ReplenishmentScreenEvent) {
        when (event) {
            is ReplenishmentScreenEvent.ShowBanks -> {
                val title = ResourcesUtils.getString(R.string.title_select_bank_for_payment)
                showBottomSheet(title) {
                    // The chosen bank id goes to onBankMemberClicked, and this branch does not
                    // hide the sheet itself.
                    BankSelectionContent(event.banks, onBankMemberClicked)
                }
            }

            is ReplenishmentScreenEvent.ShowWebAcquiring -> {
                // This branch and the next two leave the sheet as it is and hand the event's data
                // to the fragment.
                fragment.navigateToWebAcquiring(event.url)
            }

            is ReplenishmentScreenEvent.ShowSPaySdk -> {
                fragment.showSPaySdk(event.invoiceId, event.orderNumber)
            }

            is ReplenishmentScreenEvent.ShowPaymentAgreement -> {
                fragment.openExternalApp(event.url)
            }

            is ReplenishmentScreenEvent.ShowInformation -> {
                showBottomSheet(event.title) {
                    // with(fragment) makes the fragment the receiver, so the fragment's own
                    // composable members such as InformationContent can be called here.
                    with(fragment) {
                        InformationContent(
                            description = event.description,
                            hideBottomSheet = hideBottomSheet
                        )
                    }
                }
            }

            is ReplenishmentScreenEvent.ShowDeletionConfirmation -> {
                val title = ResourcesUtils.getString(R.string.title_delete_linked_bank_card)
                showBottomSheet(title) {
                    with(fragment) {
                        // Both callbacks are passed in, so the body itself decides when to close
                        // the sheet and when to report the card id to the view model.
                        DeletionConfirmationDialogContent(
                            cardId = event.cardId,
                            maskedCardNumber = event.maskedCardNumber,
                            onCardDeleted = viewModel::onCardDeleted,
                            hideBottomSheet = hideBottomSheet
                        )
                    }
                }
            }
        }
    }
}
