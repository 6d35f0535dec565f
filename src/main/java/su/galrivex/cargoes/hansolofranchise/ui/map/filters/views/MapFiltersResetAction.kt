/*
 * Shows a bold white reset label in a row that calls the given callback when tapped, and shows
 * nothing when hidden.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.filters.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import ui.theme.colors
import ui.theme.fonts

internal class MapFiltersResetAction(
	private val isResetActionVisible: Boolean,
	private val onResetPressed: () -> Unit,
) {
	@Composable
	operator fun RowScope.invoke() {
		if (isResetActionVisible) {
			// Clip comes before clickable so the ripple keeps the rounded corners; the 8.dp
			// padding lies inside the touch area, the 4.dp end gap outside it.
			Text(
				text = stringResource(R.string.title_reset),
				style = fonts.body2.copy(color = colors.base.white, fontWeight = FontWeight.Bold),
				modifier = Modifier
					.padding(end = 4.dp)
					.clip(RoundedCornerShape(4.dp))
					.clickable(onClick = onResetPressed)
					.padding(8.dp),
			)
		}
	}
}
