/*
 * Receives every edit from the search field and keeps the shared input state current.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports.transport_selection

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class QueryChangeHandler(
    private val inputValue: MutableState<TextFieldValue>,
    private val transportSelectionViewModel: TransportSelectionViewModel,
) {
    operator fun invoke(value: TextFieldValue) {
        // TextField also reports cursor moves; these are stored, but only real text changes reach
        // the view model.
        val textChanged = inputValue.value.text != value.text
        inputValue.value = value
        if (textChanged) transportSelectionViewModel.onTextChanged(value.text)
    }
}
