/*
 * Holds two icon lambdas for the about-application views, a more-vertical icon and a share icon
 * tinted with the theme's primary gray.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.about_application

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import su.galrivex.cargoes.hansolofranchise.R
import ui.theme.colors

/**
 * Holds cached composable lambdas so that the same instances are reused
 * across recompositions.
 */
object ComposableSingletons {
    object ViewsKt {
        /**
         * Color.Unspecified leaves the drawable's own colors untinted.
         */
        internal val lambda1: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = R.drawable.ic_more_vertical),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
        /**
         * The RowScope receiver lets this lambda fill a row-shaped content slot, such as a
         * button's content.
         */
        internal val lambda2: @Composable RowScope.() -> Unit = {
            Icon(
                painter = painterResource(id = R.drawable.ic_share),
                contentDescription = null,
                tint = colors.primary.gray
            )
        }
    }
}
