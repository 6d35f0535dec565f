/*
 * Holds the state of a fuel account replenishment screen: busy and error flags, payment status,
 * the service contract, the card list with its selection, and the amount and email inputs. Getters
 * derive the contract number, the no-status check, new-card selection and edit readiness from
 * these fields. The companion object supplies the local id constants and picks a card's icon.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment

import androidx.compose.ui.text.input.KeyboardType
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.ReplenishmentCardItem
import su.galrivex.cargoes.hansolofranchise.core.entities.service_contract.ServiceContract
import su.galrivex.cargoes.hansolofranchise.core.enums.ReplenishmentPayStatusType
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import ui.InputFieldData

/**
 * Every property has a default, so the no-argument constructor yields the initial state: status
 * None, rememberCard true and an amount of "0" capped at 8 characters on a decimal keyboard.
 */
data class ReplenishmentScreenData(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isUpdating: Boolean = false,
    val isEditing: Boolean = false,
    val isDeleting: Boolean = false,
    val isCheckingStatus: Boolean = false,

    val status: ReplenishmentPayStatusType = ReplenishmentPayStatusType.None,

    val serviceContract: ServiceContract? = null,
    val paymentAgreementUrl: String? = null,
    val cards: List<ReplenishmentCardItem> = listOf(),
    val selectedCardId: String? = null,
    val rememberCard: Boolean = true,
    val showStatusRequestButton: Boolean = false,

    val amountField: InputFieldData = InputFieldData(
        ResourcesUtils.getString(R.string.label_amount_for_replenishment),
        value = "0",
        maxLength = 8,
        type = KeyboardType.Decimal
    ),

    val emailField: InputFieldData = InputFieldData(
        ResourcesUtils.getString(R.string.label_email_to_receive_receipt),
        type = KeyboardType.Email
    )
) {
    /**
     * Falls back to an empty string when no contract is loaded.
     */
    val serviceContractNumber: String get() = serviceContract?.number ?: ""
    val isNoneOperationStatus: Boolean get() = status == ReplenishmentPayStatusType.None
    /**
     * ID_NEW_CARD expands to "prefix_id_new_card", so it contains PREFIX_ID and isReadyEdit does
     * not count it as a saved card.
     */
    val isNewCardSelected: Boolean get() = selectedCardId == ID_NEW_CARD

    // Cards whose id carries PREFIX_ID are local entries (such as the new card item), not saved cards.
    val isReadyEdit: Boolean get() = isEditing || cards.filterNot { it.id?.contains(PREFIX_ID) == true }.isNotEmpty()

    companion object {
        const val PREFIX_ID = "prefix_id"
        const val ID_NEW_CARD = "${PREFIX_ID}_new_card"

        private const val PAYMENT_SYSTEM_VISA = "VISA"
        private const val PAYMENT_SYSTEM_MASTERCARD = "MASTERCARD"
        private const val PAYMENT_SYSTEM_MIR = "MIR"

        // The match on paymentSystem is exact and case-sensitive; null or unknown systems get the
        // grey card icon.
        fun getCardIconRes(item: ReplenishmentCardItem): Int {
            return when (item.paymentSystem) {
                PAYMENT_SYSTEM_VISA -> R.drawable.ic_visa
                PAYMENT_SYSTEM_MASTERCARD -> R.drawable.ic_mastercard
                PAYMENT_SYSTEM_MIR -> R.drawable.ic_mir
                // Only an item whose paymentSystem equals ID_NEW_CARD gets the add-card icon.
                ID_NEW_CARD -> R.drawable.ic_credit_card_add
                else -> R.drawable.ic_credit_card_grey
            }
        }
    }
}
