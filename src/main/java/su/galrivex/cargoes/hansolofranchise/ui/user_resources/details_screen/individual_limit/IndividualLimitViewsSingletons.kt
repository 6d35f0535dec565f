/*
 * Holds one shared composable lambda that draws the edit icon, for passing as an icon slot.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import su.galrivex.cargoes.hansolofranchise.R

internal val editIcon: (@Composable () -> Unit) = @Composable {
  // Color.Unspecified keeps the drawable's own colours, and the null description hides it from
  // accessibility services.
  Icon(
    painter = painterResource(id = R.drawable.ic_edit),
    contentDescription = null,
    tint = Color.Unspecified
  )
}
