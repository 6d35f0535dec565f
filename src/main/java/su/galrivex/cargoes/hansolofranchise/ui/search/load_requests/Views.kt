/*
 * Renders a centered empty-state block: a fixed drawable image, then an optional title and an
 * optional description. Each text appears only when it is non-null and non-empty. The children sit
 * in a full-width column with 24dp side padding and 16dp spacing between items. Because of that
 * spacing rule, an omitted text leaves no extra gap.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

@Composable
fun LoadEmptyView(title: String?, description: String?) {
    Column(
        modifier = Modifiers.modifierFillMaxWidth.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The null content description marks the image as decorative, so accessibility services
        // skip it.
        Image(
            painterResource(R.drawable.ic_nothing_found),
            null
        )
        if (!title.isNullOrEmpty()) {
            Text(
                text = title,
                textAlign = TextAlign.Center,
                style = fonts.h6
            )
        }
        if (!description.isNullOrEmpty()) {
            Text(
                text = description,
                textAlign = TextAlign.Center,
                style = fonts.body2.copy(color = colors.primary.gray80)
            )
        }
    }
}
