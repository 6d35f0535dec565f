/*
 * Draws a column of two 40 dp map buttons, plus above minus, spaced 8 dp apart and aligned to the
 * start edge. Each click is passed to the listener as a string tag, so the listener alone decides
 * what zooming does. With a null listener both buttons still show but clicks do nothing.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.map.MapContentListener

@Composable
internal fun MapControllerView(
    listener: MapContentListener?,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        MapButtonView(
            modifier = Modifier.size(40.dp),
            iconRes = R.drawable.ic_plus,
            contentPadding = PaddingValues(0.dp),
            onClick = { listener?.onMapButtonClicked("zoomUpClicked") }
        )
        // The two buttons differ for the listener only by their tag string, so that string is the
        // contract between them.
        MapButtonView(
            modifier = Modifier.size(40.dp),
            iconRes = R.drawable.ic_minus,
            contentPadding = PaddingValues(0.dp),
            onClick = { listener?.onMapButtonClicked("zoomDownClicked") }
        )
    }
}
