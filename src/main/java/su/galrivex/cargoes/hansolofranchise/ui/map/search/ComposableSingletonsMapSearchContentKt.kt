/*
 * Holds composable lambdas that are created once and reused by the map search content: a gray
 * left-arrow icon, plus lazy-list item bodies for the loading and empty states.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import su.galrivex.cargoes.hansolofranchise.R

import ui.theme.colors

// Shared composable lambdas used by the map search screen.
object `ComposableSingletons$MapSearchContentKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_left),
            contentDescription = null,
            tint = colors.primary.gray
        )
    }

    /**
     * The LazyItemScope receiver lets this be passed directly as a lazy list item's content.
     */
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        SearchLoaderView()
    }

    internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
        SearchEmptyView()
    }
}
