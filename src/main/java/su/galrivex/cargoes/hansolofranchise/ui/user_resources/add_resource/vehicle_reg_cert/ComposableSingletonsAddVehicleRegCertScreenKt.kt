/*
 * Holds a reusable composable lambda that draws the refresh icon in the theme's gray, with no
 * content description, so accessibility services do not announce it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.vehicle_reg_cert

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import su.galrivex.cargoes.hansolofranchise.R

import ui.theme.colors

internal object ComposableSingletonsAddVehicleRegCertScreenKt {
  // Refresh icon shown on the add vehicle registration certificate screen
  internal val refreshIcon: @Composable () -> Unit = {
      Icon(painter=painterResource(R.drawable.ic_refresh_reverse), contentDescription=null,
          tint=colors.primary.gray)
  }
}
