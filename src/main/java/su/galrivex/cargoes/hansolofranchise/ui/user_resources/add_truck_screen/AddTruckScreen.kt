package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_truck_screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import su.galrivex.cargoes.hansolofranchise.R

/**
 * Color.Unspecified keeps the drawable's own colors, and the null content description leaves the
 * icon without a spoken label.
 */
private val deleteIcon: @Composable () -> Unit = {

    Icon(painter = painterResource(R.drawable.ic_delete), contentDescription = null, tint = Color.Unspecified)
}

// Content of the button that adds a phone field
private val plusIcon: @Composable RowScope.() -> Unit = {

    Icon(painter = painterResource(R.drawable.ic_plus), contentDescription = null, tint = Color.Unspecified)
}
