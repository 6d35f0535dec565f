/*
 * Handles a confirmed card deletion by closing the sheet first and then passing the stored card id
 * to the deletion callback.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment

private class CardDeletionConfirmedAction(
    private val hideBottomSheet: () -> Unit,
    private val onCardDeleted: (String) -> Unit,
    private val cardId: String
) : () -> Unit {
    override fun invoke() {
        hideBottomSheet()
        onCardDeleted(cardId)
    }
}
