/*
 * Wraps DriverInfoItem as a lazy-list item lambda, passing the info, edit handler and top content
 * straight through.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.DriverInfo

/**
 * topContent is non-nullable here, so every caller must supply one.
 */
private fun resourceInfoTabItem(
    info: DriverInfo,
    onEditClick: () -> Unit,
    topContent: @Composable (() -> Unit),
): @Composable LazyItemScope.() -> Unit = {
    DriverInfoItem(
        info = info,
        onEditClick = onEditClick,
        topContent = topContent,
    )
}
