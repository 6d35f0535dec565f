package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.driver_license

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

import ui.theme.colors
import ui.theme.fonts

/**
 * Same layout as the contracts title: one line, ellipsized, 16dp end gap. Only the string resource
 * differs.
 */
private val titleText: @Composable () -> Unit = {
    Text(
        text = ResourcesUtils.getString(R.string.title_driver_license),
        modifier = Modifier.padding(end = 16.dp),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = fonts.h6.copy(color = colors.base.white)
    )
}

/**
 * A null content description makes screen readers skip this icon.
 */
private val backIcon: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_left),
        contentDescription = null
    )
}

/**
 * Typed with a LazyItemScope receiver so it can be passed directly as a lazy list item's content.
 */
private val dividerItem: @Composable LazyItemScope.() -> Unit = {
    Divider()
}
