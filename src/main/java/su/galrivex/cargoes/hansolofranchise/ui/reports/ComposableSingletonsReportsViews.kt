/*
 * Holds ready-made composable lambdas for report screens: one row slot that draws nothing and
 * several info icons. Every icon draws the ic_info drawable tinted with colors.primary.Gray40.
 * Each passes a null content description. As object properties, each lambda is created once and
 * the same instance is reused wherever it is passed.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R

import ui.theme.colors

internal object ComposableSingletonsReportsViews {

    // Row content that draws nothing.
    internal val emptyActions: @Composable RowScope.() -> Unit = {
    }

    /**
     * Loads the drawable as an ImageVector through vectorResource.
     */
    internal val infoIcon: @Composable () -> Unit = {
        Icon(
            ImageVector.vectorResource(R.drawable.ic_info),
            null,
            tint = colors.primary.Gray40
        )
    }

    internal val hintIcon: @Composable () -> Unit = {
        Icon(
            ImageVector.vectorResource(R.drawable.ic_info),
            null,
            tint = colors.primary.Gray40
        )
    }

    /**
     * Uses positional arguments, so the third is the modifier that fixes the icon at 20 dp and the
     * fourth is the tint.
     */
    internal val smallInfoIcon: @Composable () -> Unit = {
        Icon(
            ImageVector.vectorResource(R.drawable.ic_info),
            null,
            Modifier.size(20.dp),
            colors.primary.Gray40
        )
    }

    /**
     * Loads the drawable through painterResource, so Icon receives a Painter rather than an
     * ImageVector.
     */
    internal val dashboardHintIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_info),
            null,
            tint = colors.primary.Gray40
        )
    }

    /**
     * Draws the same Painter-based icon as dashboardHintIcon.
     */
    internal val rowHintIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_info),
            null,
            tint = colors.primary.Gray40
        )
    }
}
