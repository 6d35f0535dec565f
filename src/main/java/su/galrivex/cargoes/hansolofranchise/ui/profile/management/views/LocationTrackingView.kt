/*
 * Draws a column of a bold title, an explanatory text and a full-width primary button, spaced 8 dp
 * apart. The button only forwards its click to onEnableClick, so actually turning location on is
 * left to the caller.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.management.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import ui.MonoButton
import ui.MonoButtonColor
import ui.theme.fonts

/**
 * The profile's banner: location is not being sent, with a button to turn it on.
 */
@Composable
fun LocationTrackingView(
    modifier: Modifier = Modifier,
    onEnableClick: () -> Unit
) {
    // The caller's modifier is applied to this column only. The button builds its own modifier, so
    // sizing passed in by the caller does not reach it.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The title copies body1 and changes only its weight to bold.
        Text(
            text = stringResource(R.string.title_geoposition_disabled),
            style = fonts.body1.copy(fontWeight = FontWeight.Bold)
        )
        Text(text = stringResource(R.string.description_enable_geolocation_for_your_comfort))
        // fillMaxWidth stretches the button across whatever width the column gets from the
        // caller's modifier.
        MonoButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.button_enable),
            color = MonoButtonColor.Primary,
            onClick = onEnableClick
        )
    }
}
