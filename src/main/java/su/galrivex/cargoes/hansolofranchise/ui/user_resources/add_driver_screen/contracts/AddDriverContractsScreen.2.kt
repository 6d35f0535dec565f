package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.contracts

import androidx.compose.foundation.layout.padding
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
 * Kept to one line so a long localized title is cut with an ellipsis instead of wrapping; the 16dp
 * end padding leaves a gap after the text.
 */
private val titleText: @Composable () -> Unit = {
    Text(
        text = ResourcesUtils.getString(R.string.title_driver_contracts),
        modifier = Modifier.padding(end = 16.dp),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = fonts.h6.copy(color = colors.base.white)
    )
}

/**
 * With a null content description, accessibility services treat this icon as decorative and skip
 * it.
 */
private val backIcon: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_left),
        contentDescription = null
    )
}
