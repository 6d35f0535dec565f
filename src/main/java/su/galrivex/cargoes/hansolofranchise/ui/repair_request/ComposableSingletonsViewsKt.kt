/*
 * Holds one reusable composable lambda that draws the try-again drawable tinted gray64 with no
 * content description, so screens can pass the same icon slot instance repeatedly.
 */
package su.galrivex.cargoes.hansolofranchise.ui.repair_request

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import su.galrivex.cargoes.hansolofranchise.R
import ui.theme.colors

@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletonsViewsKt {

    val tryAgainIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_try_again),
            contentDescription = null,
            tint = colors.primary.gray64,
        )
    }
}
