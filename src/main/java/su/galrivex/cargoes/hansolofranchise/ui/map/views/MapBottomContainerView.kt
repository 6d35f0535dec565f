/*
 * Builds the map's bottom overlay: a price filter button centered along the bottom, plus a
 * top-right column holding an optional compass button and a location button that is always shown.
 * Each click is wrapped in MapContentConst.singleClick and forwarded to the optional listener as a
 * string key. Visibility and icon choice come from MapScreenData, and the price button's text
 * comes from getPriceFilterLabel.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.PriceFilter
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.map.MapContentConst
import su.galrivex.cargoes.hansolofranchise.ui.map.MapContentListener
import su.galrivex.cargoes.hansolofranchise.ui.map.data.MapScreenData
import su.galrivex.cargoes.hansolofranchise.utils.format

import ui.theme.colors

@Composable
fun MapBottomContainerView(
    screenData: MapScreenData,
    listener: MapContentListener?,
    modifier: Modifier
) {
    // The listener is nullable, so with no listener these clicks do nothing; the string keys are
    // how the listener tells the three buttons apart.
    val onLocationButtonClick = MapContentConst.singleClick { listener?.onMapButtonClicked("pointsLocationClicked") }
    val onCompassButtonClick = MapContentConst.singleClick { listener?.onMapButtonClicked("compassClicked") }
    val onPriceFilterButtonClick = MapContentConst.singleClick { listener?.onMapButtonClicked("priceFiltersClicked") }

    Column(modifier = modifier) {
        // Both children share this Box and are placed by their own align modifiers, so the price
        // button and the button column can occupy the same area; the Box's height wraps the taller
        // of the two.
        Box(modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(bottom = 16.dp)
            .padding(horizontal = 16.dp), contentAlignment = Alignment.Center
        ) {
            if (screenData.isPriceFilterVisible()) {
                MapButtonView(
                    modifier = Modifier
                        .wrapContentWidth()
                        .height(40.dp)
                        .align(Alignment.BottomCenter),
                    iconRes = R.drawable.ic_rub_symbol,
                    backgroundColor = colors.base.yellow,
                    label = getPriceFilterLabel(screenData.priceFilter),
                    shape = RoundedCornerShape(2.dp),
                    onClick = onPriceFilterButtonClick
                )
            }
            Column(
                modifier = Modifier.align(Alignment.TopEnd),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp)) {
                if (screenData.isCompassVisible) {
                    MapButtonView(
                        modifier = Modifier.size(40.dp),
                        iconRes = R.drawable.ic_compass,
                        contentPadding = PaddingValues(0.dp),
                        shape = RoundedCornerShape(2.dp),
                        onClick = onCompassButtonClick
                    )
                }

                // Unlike the compass, this button is always shown: only its icon changes with
                // isLocationAvailable, and clicks are forwarded either way.
                MapButtonView(
                    modifier = Modifier.size(40.dp),
                    iconRes = if (screenData.isLocationAvailable) R.drawable.ic_geolocation_small else R.drawable.ic_geolocation_off,
                    iconTintColor = colors.primary.gray,
                    contentPadding = PaddingValues(0.dp),
                    shape = RoundedCornerShape(2.dp),
                    onClick = onLocationButtonClick
                )
            }
        }
    }
}

// Fuel category with the price limit, else the price limit alone, else the generic label
private fun getPriceFilterLabel(filter: PriceFilter?): String {
    // Used only when both the fuel category and the price limit are absent.
    val base = ResourcesUtils.getString(R.string.label_prices)
    // A null filter or a null priceUpTo leaves this empty; otherwise the limit is formatted via
    // format(2) and inserted into the price_up_to string.
    val prefix = filter?.priceUpTo?.format(2)?.let {
        ResourcesUtils.getString(R.string.price_up_to, it)
    } ?: ""
    // trim drops the trailing space when prefix is empty, so a category "Diesel" with no limit
    // gives "Diesel" rather than "Diesel ".
    val suffix = filter?.fuelCategoryName?.let { "$it $prefix".trim() } ?: ""
    return suffix.ifEmpty { prefix.ifEmpty { base } }
}
