/*
 * Shows a Yandex MapKit map with overlay panels whose visibility comes from the view model's
 * screen state. The state is collected as Compose state, so each emission recomposes the screen
 * and re-evaluates both visibility flags. The top and bottom containers get that state, while the
 * zoom and compass controller is always shown. The listener is handed to every overlay so all
 * button clicks reach the same callback.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.yandex.mapkit.mapview.MapView

import su.galrivex.cargoes.hansolofranchise.ui.map.views.MapBottomContainerView
import su.galrivex.cargoes.hansolofranchise.ui.map.views.MapControllerView
import su.galrivex.cargoes.hansolofranchise.ui.map.views.MapTopContainerView

import ui.theme.colors

@Composable
fun MapContent(
    view: MapView?,
    viewModel: MapViewModel,
    listener: MapContentListener?
) {
    // Calling collectAsState with no initial value means observeScreenState returns a StateFlow,
    // so a current state exists on the first frame.
    val state by viewModel.observeScreenState().collectAsState()
    val isTopContentVisible = state.isTopContentVisible
    val isBottomContentVisible = state.isBottomContentVisible
    Box(
        modifier = Modifier.fillMaxSize().background(colors.base.white)
    ) {
        // With a null view only the overlays are drawn over the white background; otherwise the
        // factory returns the caller's existing MapView instead of creating one.
        view?.let { mapView ->
            AndroidView(factory = { mapView })
        }
        if (isTopContentVisible) {
            MapTopContainerView(
                state, listener,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .align(Alignment.TopStart)
            )
        }
        // Box draws later children on top, so the controller and panels declared after the map sit
        // above it.
        MapControllerView(
            listener,
            modifier = Modifier.wrapContentHeight().wrapContentWidth().padding(16.dp)
                .align(Alignment.CenterEnd)
        )
        if (isBottomContentVisible) {
            MapBottomContainerView(
                state, listener,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .align(Alignment.BottomStart)
            )
        }
    }
}
