/*
 * Holds three composable lambdas (a delete icon, a tinted info icon and an attention title) as
 * fields of one object, so every read returns the same lambda instance.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

import ui.theme.colors
import ui.theme.fonts

// Shared composable content used by the add-driver screen views.
internal object ComposableSingletonsViewsKt {
    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it.
     */
    internal val deleteIcon: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_delete),
            contentDescription = null,
        )
    }

    /**
     * Loads through painterResource, not as an ImageVector, and tints it with the theme's Gray64
     * primary colour.
     */
    internal val infoIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = null,
            tint = colors.primary.Gray64,
        )
    }

    /**
     * The title string is resolved through ResourcesUtils when the lambda runs, not through
     * Compose's stringResource.
     */
    internal val attentionTitle: @Composable () -> Unit = {
        Text(
            text = ResourcesUtils.getString(R.string.title_attention),
            style = fonts.h6,
        )
    }
}
