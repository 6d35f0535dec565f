/*
 * Carries all available transaction types and those already chosen into the selection screen,
 * parcelable so it can travel in a Bundle.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.transaction_types_selection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionTypeForFilter

@Parcelize
data class TransactionTypesSelectionScreenData(
    val types: List<TransactionTypeForFilter>,
    val selectedTypes: List<TransactionTypeForFilter>
) : Parcelable
