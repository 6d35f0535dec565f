/*
 * Draws a tinted alert banner with an icon on the left and a bold label beside it, plus an
 * optional caption under the label. The caller must supply the icon and modifier. The shape
 * defaults to 4 dp rounded corners and the background to light blue.
 */
package ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ui.theme.colors
import ui.theme.fonts

@Composable
@Deprecated("Используем AlertWithButton")
fun AlertBannerView(
	label: String,
	description: String = "",
	shape: Shape = RoundedCornerShape(4.dp),
	backgroundColor: Color = colors.semantic.blue16,
	@DrawableRes iconRes: Int,
	modifier: Modifier,
) {
	// clip precedes background so the fill follows the rounded shape, and padding comes last so it
	// insets the content inside the fill.
	Row(
		horizontalArrangement = Arrangement.spacedBy(12.dp),
		verticalAlignment = Alignment.Top,
		modifier = modifier
			.clip(shape)
			.background(backgroundColor)
			.padding(12.dp)
	) {
		// Color.Unspecified keeps the drawable's own colours rather than tinting it.
		Icon(
			painter = painterResource(iconRes),
			contentDescription = "",
			tint = Color.Unspecified
		)

		Column(
			verticalArrangement = Arrangement.spacedBy(4.dp),
			horizontalAlignment = Alignment.Start,
		) {
			Text(
				label,
				style = fonts.body2.copy(fontWeight = FontWeight.Bold),
			)

			// An empty description, the default, drops the caption, so no 4 dp gap is left under
			// the label.
			if (description.isNotEmpty()) {
				Text(
					description,
					style = fonts.caption
				)
			}
		}
	}
}
