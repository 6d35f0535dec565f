/*
 * Shows a static info page with a white toolbar and back arrow, a description text and one button.
 * The screen keeps no state. Going back and opening the link both leave through the two callbacks.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.great_choice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import ui.MonoButton
import ui.theme.colors
import ui.theme.fonts

/**
 * About the partner stations with bonuses; the button hands the programme's link to onUrlClicked.
 */
@Composable
fun GreatChoiceContent(
    onUrlClicked: (String) -> Unit,
    onBackPressed: () -> Unit,
) {
    // Read here, in composable scope, because stringResource is composable and cannot be called
    // inside the button's onClick lambda.
    val url = stringResource(R.string.great_choice_url)
    Column(modifier = Modifier.fillMaxSize().background(colors.base.white)) {
        // Zero elevation and the white background make the bar blend into the white column below.
        TopAppBar(
            title = { Text(stringResource(R.string.title_great_choice), style = fonts.h6) },
            navigationIcon = { IconButton(onClick = onBackPressed) { ArrowLeftIcon() } },
            backgroundColor = colors.base.white,
            elevation = 0.dp,
        )
        Text(
            text = stringResource(R.string.description_great_choice),
            style = fonts.body1,
            modifier = Modifier.padding(16.dp),
        )
        // The link is only passed on; opening it is left to onUrlClicked.
        MonoButton(
            text = stringResource(R.string.button_learn),
            onClick = { onUrlClicked(url) },
            modifier = Modifier.padding(16.dp).fillMaxWidth(),
        )
    }
}
