/*
 * Shows a registration prompt card: a background image pinned to the top-end corner, with a padded
 * column on top holding a title, a description and a full-width button that hands each tap to the
 * caller.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.management.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import ui.MonoButton
import ui.theme.colors
import ui.theme.fonts

/**
 * The caller sets the card's size and placement through modifier; the composable keeps no state of
 * its own.
 */
@Composable
fun AnonymousItemView(modifier: Modifier, clicked: () -> Unit) {
    Box(modifier = modifier) {
        // Drawn first, so the column below paints over it; the content description is empty.
        Image(
            painterResource(id = R.drawable.bg_anonymous_cargo),
            contentDescription = "",
            modifier = Modifier.align(Alignment.TopEnd)
        )
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.title_need_registry),
                style = fonts.H6
            )
            // The 65 dp end padding makes the description wrap sooner than the title.
            Text(
                text = stringResource(id = R.string.description_registry_on_web),
                modifier = Modifier.padding(end = 65.dp),
                style = fonts.Body2.copy(color = colors.primary.Gray80)
            )
            // Each tap on the button calls clicked directly.
            MonoButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.label_register),
                onClick = clicked
            )
        }
    }
}
