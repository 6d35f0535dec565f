/*
 * Supplies the search field's trailing clear button, which wipes the query through
 * ClearQueryAction using the same input state the field edits.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports.transport_selection

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class ClearIconContent(
    private val inputValue: MutableState<TextFieldValue>,
    private val transportSelectionViewModel: TransportSelectionViewModel,
) {
    @Composable
    operator fun invoke() {
        // Reading inputValue here makes the button appear as soon as text is typed and disappear
        // once the query is empty again.
        if (inputValue.value.text.isNotEmpty()) {
            IconButton(
                onClick = ClearQueryAction(inputValue, transportSelectionViewModel)::invoke,
                content = { Icon(imageVector = Icons.Default.Clear, contentDescription = "") }
            )
        }
    }
}
