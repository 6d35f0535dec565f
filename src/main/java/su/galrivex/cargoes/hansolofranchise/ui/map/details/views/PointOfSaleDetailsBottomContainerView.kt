/*
 * Renders the lower part of the point-of-sale details from PointOfSaleDetailsScreenData: two
 * switches and a share button in a column with a snackbar host. Every state shown comes from the
 * screen data, and user actions only go to the optional listener. The switches change only after
 * the caller supplies new data.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.details.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.map.details.PointOfSaleDetailsContentListener
import su.galrivex.cargoes.hansolofranchise.ui.map.details.PointOfSaleDetailsScreenData

import ui.ColumnWithSnackbar
import ui.MonoButton
import ui.SwitchItemView

/**
 * Point settings for my drivers (available, recommended), the share button, and the snackbar for
 * showSnackbarByMessage. A switch is disabled while its setting is being saved.
 */
@Composable
fun PointOfSaleDetailsBottomContainerView(
    pointOfSale: PointOfSaleDetailsScreenData,
    listener: PointOfSaleDetailsContentListener?,
    modifier: Modifier,
) {
    // remember keeps one host across recompositions, so a snackbar that is showing survives them.
    val snackbarHostState = remember { SnackbarHostState() }
    val message = pointOfSale.showSnackbarByMessage
    // Keyed by the message: a new message cancels the running effect and shows itself, while the
    // same message again triggers nothing.
    LaunchedEffect(message) {
        // A null message shows nothing.
        if (message != null) snackbarHostState.showSnackbar(message)
    }
    ColumnWithSnackbar(
        modifier = modifier,
        snackbarHostState = snackbarHostState,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // onClick asks for the opposite of the current value; with a null listener, a tap changes
        // nothing.
        SwitchItemView(
            label = stringResource(R.string.label_point_available_for_my_drivers),
            checked = pointOfSale.isPointAvailable,
            enabled = !pointOfSale.showLoaderForPointAvailableSetting,
            onClick = { listener?.onAvailablePointChange(!pointOfSale.isPointAvailable) },
            modifier = Modifier.fillMaxWidth(),
        )
        // Same pattern for the recommendation setting, disabled while its own loader flag is set.
        SwitchItemView(
            label = stringResource(R.string.label_point_recommended_for_my_drivers),
            checked = pointOfSale.isRecommended,
            enabled = !pointOfSale.showLoaderForRecommendationPointSetting,
            onClick = { listener?.onRecommendationPointChange(!pointOfSale.isRecommended) },
            modifier = Modifier.fillMaxWidth(),
        )
        // The share button has no disabled or loading state and always forwards the tap.
        MonoButton(
            text = stringResource(R.string.button_share),
            onClick = { listener?.onShareClicked() },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
