/*
 * Shared composable slots for account rows: an options slot that draws nothing, and an info icon
 * tinted gray with no content description.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views.business_account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import su.galrivex.cargoes.hansolofranchise.R
import ui.theme.colors

/**
 * A RowScope lambda that does nothing, for callers that must pass an options slot but show nothing
 * in it.
 */
internal val emptyOptionsContent: @Composable RowScope.() -> Unit = {}

internal val infoIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_info),
        contentDescription = null,
        tint = colors.primary.gray64,
    )
}
