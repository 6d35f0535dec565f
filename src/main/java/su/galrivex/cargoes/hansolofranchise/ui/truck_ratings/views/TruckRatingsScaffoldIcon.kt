/*
 * Supplies a left-arrow icon with no content description, for use as a ratings scaffold's
 * navigation icon.
 */
package su.galrivex.cargoes.hansolofranchise.ui.truck_ratings.views

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import su.galrivex.cargoes.hansolofranchise.R

internal val truckRatingsScaffoldIcon: @Composable () -> Unit = {
  Icon(
    painter = painterResource(id = R.drawable.ic_arrow_left),
    contentDescription = null,
  )
}
