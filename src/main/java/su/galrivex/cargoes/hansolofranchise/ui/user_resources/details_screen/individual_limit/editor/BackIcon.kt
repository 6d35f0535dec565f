package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.editor

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import su.galrivex.cargoes.hansolofranchise.R

// Back-arrow icon shown in the editing screen's navigation button
internal val backIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_arrow_left),
        contentDescription = null,
    )
}
