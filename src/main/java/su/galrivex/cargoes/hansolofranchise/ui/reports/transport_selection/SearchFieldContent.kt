/*
 * Renders the search bar under a shadow divider: a single-line text field bound to the shared
 * inputValue, with edits going to QueryChangeHandler and a trailing clear button from
 * ClearIconContent. The field, the handler and the clear action all share one MutableState, so
 * typing or clearing updates every part at once.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports.transport_selection

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.reports.ShadowDivider

import ui.theme.colors

internal class SearchFieldContent(
    private val inputValue: MutableState<TextFieldValue>,
    private val transportSelectionViewModel: TransportSelectionViewModel,
) {
    @Composable
    operator fun invoke() {
        ShadowDivider()
        // The value is read from inputValue and written back only by the handler, so the field
        // shows new text only after the handler stores it.
        TextField(
            value = inputValue.value,
            onValueChange = QueryChangeHandler(inputValue, transportSelectionViewModel)::invoke,
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(text = ResourcesUtils.getString(R.string.hint_search)) },
            leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = "") },
            trailingIcon = { ClearIconContent(inputValue, transportSelectionViewModel)() },
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = colors.base.white,
                focusedIndicatorColor = colors.base.white,
                unfocusedIndicatorColor = colors.base.white,
            )
        )
    }
}
