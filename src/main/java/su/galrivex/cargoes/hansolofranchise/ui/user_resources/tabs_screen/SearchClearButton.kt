/*
 * Draws a clear button for the search field, but only while the field starts with some text.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

class SearchClearButton(
    private val initialText: String?,
    private val onClearFieldClicked: () -> Unit
) {

    @Composable
    operator fun invoke() {
        "".takeIf { !initialText.isNullOrEmpty() }?.let {
            IconButton(
                content = { SearchClearIcon() },
                onClick = onClearFieldClicked
            )
        }
    }
}
