/*
 * Renders the point-of-sale details panel from the view model's screen state and recomposes on
 * each new value. Under a fixed bar it shows one of three bodies. While loading it shows a
 * progress indicator. On an error it shows an error view whose retry calls back into the view
 * model. On success it shows a header, a weighted middle section and a bottom container, which all
 * get the same data and the optional listener; this composable only forwards the listener.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.ui.map.details.views.PointOfSaleDetailsBottomContainerView
import su.galrivex.cargoes.hansolofranchise.ui.map.details.views.PointOfSaleDetailsHeaderView
import su.galrivex.cargoes.hansolofranchise.ui.map.details.views.PointOfSaleDetailsScrollableContainerView
import su.galrivex.cargoes.hansolofranchise.ui.views.LoadingErrorView

import ui.ProgressBar
import ui.theme.colors

@Composable
fun PointOfSaleDetailsContent(
    viewModel: PointOfSaleDetailsViewModel,
    listener: PointOfSaleDetailsContentListener?
) {
    // No initial value is given, so observeScreenState must return a StateFlow, and its current
    // value is the first state shown.
    val screenState by viewModel.observeScreenState().collectAsState()

    // The interop connection passes nested scroll events from this Compose content to a View-based
    // nested-scrolling parent that hosts it.
    Column(
        modifier = Modifier
            .nestedScroll(rememberNestedScrollInteropConnection())
            .fillMaxWidth()
    ) {
        Spacer(
            modifier = Modifier
                .padding(top = 8.dp)
                .size(width = 56.dp, height = 5.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(colors.primary.gray16)
                .align(Alignment.CenterHorizontally)
        )

        // Copy into a local because the delegated screenState can't be smart cast; with the local,
        // state.data in the Success branch compiles.
        val state = screenState
        when (state) {
            is PointOfSaleDetailsScreenState.Loading -> {
                // Each of these verticalScroll modifiers gives a non-list area a scroll node, so
                // drags on it enter the nested scroll chain set up above.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .fillMaxWidth()
                ) {
                    ProgressBar(
                        modifier = Modifier
                            .padding(24.dp)
                            .align(Alignment.CenterHorizontally)
                    )
                }
            }

            is PointOfSaleDetailsScreenState.Error -> {
                LoadingErrorView(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(16.dp)
                ) {
                    viewModel.onRetryLoadPointOfSaleDetails()
                }
            }

            is PointOfSaleDetailsScreenState.Success -> {
                PointOfSaleDetailsHeaderView(
                    screenData = state.data,
                    listener = listener,
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 24.dp, vertical = 16.dp)
                )

                // With weight(1f, false) the Column measures this view after the header and bottom
                // container and caps it at the leftover height. Because fill is false it may be
                // shorter than that, which keeps the bottom container on screen below it.
                PointOfSaleDetailsScrollableContainerView(
                    screenData = state.data,
                    listener = listener,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f, false)
                )

                // Modifier order matters here: the shadow sits outside the white background, and
                // padding comes last so the background also fills the 16 dp inset.
                PointOfSaleDetailsBottomContainerView(
                    pointOfSale = state.data,
                    listener = listener,
                    modifier = Modifier
                        .shadow(
                            elevation = 8.dp,
                            ambientColor = colors.primary.gray
                        )
                        .verticalScroll(rememberScrollState())
                        .fillMaxWidth()
                        .background(colors.base.white)
                        .padding(16.dp),
                )
            }
        }
    }
}
