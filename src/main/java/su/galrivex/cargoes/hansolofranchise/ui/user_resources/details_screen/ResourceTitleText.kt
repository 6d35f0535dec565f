/*
 * Shows a white 18sp title from a string resource id.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import ui.theme.colors

@Composable
internal fun ResourceTitleText(titleRes: Int) {
    // The text is resolved with ResourcesUtils.getString instead of stringResource, unlike the
    // menu item's title.
    Text(
        text = ResourcesUtils.getString(titleRes),
        color = colors.base.white,
        fontSize = 18.sp
    )
}
