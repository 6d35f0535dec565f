/*
 * Holds default composable lambdas for scaffold slots: an empty actions row and a back-arrow icon.
 */
package su.galrivex.cargoes.hansolofranchise.ui.notifications_groups.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import su.galrivex.cargoes.hansolofranchise.R

/**
 * Fills a RowScope actions slot while drawing nothing.
 */
internal val emptyActions: @Composable RowScope.() -> Unit = {}

/**
 * Declared as var, so code anywhere in the module can swap the icon.
 */
internal var backArrowIcon: @Composable () -> Unit = 
    @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_left),
            contentDescription = null,
        )
    }
