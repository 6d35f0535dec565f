/*
 * Holds two icon composables as lambdas built once in an object, so callers share the same
 * instances. Both draw a drawable tinted with the theme's gray64 and give no content description.
 */
package su.galrivex.cargoes.hansolofranchise.ui.chat

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import ui.theme.colors

internal object ComposableSingletonsChatFragmentKt {

    /**
     * Padding comes before size, so the 24dp icon sits inside a 44dp area.
     */
    val sendIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_send),
            contentDescription = null,
            modifier = Modifier.padding(10.dp).size(24.dp),
            tint = colors.primary.gray64
        )
    }

    /**
     * With no modifier, size falls to Icon's defaults and the caller's layout.
     */
    val tryAgainIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_try_again),
            contentDescription = null,
            tint = colors.primary.gray64
        )
    }
}
