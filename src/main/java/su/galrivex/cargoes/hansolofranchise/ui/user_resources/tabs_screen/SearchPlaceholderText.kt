/*
 * Renders the search field's placeholder text in muted theme styling.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import ui.theme.colors
import ui.theme.fonts

class SearchPlaceholderText(private val placeholder: String) {

    @Composable
    operator fun invoke() {
        // Long placeholders are cut to a single line ending in an ellipsis, using body1 type
        // recoloured to the theme's gray40.
        Text(
            text = placeholder,
            style = fonts.body1.copy(colors.primary.gray40),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
