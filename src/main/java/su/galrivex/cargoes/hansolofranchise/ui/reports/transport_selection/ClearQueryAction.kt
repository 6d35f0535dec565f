/*
 * Empties the shared search input, which also resets selection and cursor, then tells the view
 * model that the query was cleared.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports.transport_selection

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class ClearQueryAction(
    private val inputValue: MutableState<TextFieldValue>,
    private val transportSelectionViewModel: TransportSelectionViewModel,
) {
    operator fun invoke() {
        inputValue.value = TextFieldValue()
        transportSelectionViewModel.onClearQuery()
    }
}
