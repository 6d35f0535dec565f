/*
 * Renders one cargo as a clickable white card with a header, a full-width divider and a route
 * section. CargoItemView lays out the card and passes the cargo and the VAT flag to
 * RequestHeaderView. RequestHeaderView splits the header into a left identity column and a right
 * price column, which uses PriceView and RatingView. Both price strings come from CargoUtils with
 * the same isPriceWithoutVat flag, so the header and the per-kilometer line use the same VAT
 * basis. Null or empty optional strings hide their elements instead of leaving blank space.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.Cargo
import su.galrivex.cargoes.hansolofranchise.utils.cargos.CargoUtils

import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

/**
 * The whole card calls onClick, while favorite taps go to onFavoriteClicked through RouteView.
 * With the defaults, the favorite control is unavailable and its callback does nothing.
 */
@Composable
fun CargoItemView(
    cargo: Cargo,
    isPriceWithoutVat: Boolean = false,
    isFavoriteAvailable: Boolean = false,
    onFavoriteClicked: () -> Unit = {},
    onClick: () -> Unit,
) {
    Card(
        modifier = Modifiers.modifierFillMaxWidth.clickable { onClick() },
        backgroundColor = colors.base.white,
        shape = RectangleShape,
    ) {
        // The Column has only vertical padding, so the Divider spans the full card width. The
        // header adds its own 16dp horizontal inset, and spacedBy puts a 16dp gap between the
        // header, the divider and the route.
        Column(
            modifier = Modifiers.modifierFillMaxWidth.padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {

            RequestHeaderView(cargo, isPriceWithoutVat)

            Divider(color = colors.primary.gray16)

            // Null cities become empty strings before they reach RouteView, while the dates,
            // display dates, node count and favorite state pass through unchanged.
            RouteView(
                cityLoading = cargo.cityLoading.orEmpty(),
                cityUnloading = cargo.cityUnloading.orEmpty(),
                dateLoading = cargo.dateLoading,
                dateUnloading = cargo.dateUnloading,
                loadingDisplayDate = cargo.loadingDisplayDate,
                unloadingDisplayDate = cargo.unloadingDisplayDate,
                routeNodesCount = cargo.routeNodesCount,
                isFavorite = cargo.isFavorite,
                isFavoriteAvailable = isFavoriteAvailable,
                onFavoriteClicked = onFavoriteClicked,
            )
        }
    }
}

@Composable
private fun RequestHeaderView(cargo: Cargo, isPriceWithoutVat: Boolean) {
    Row(
        modifier = Modifiers.modifierWrapContentSize.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // A null totalReviewPoints or a null value both collapse to "", which hides RatingView
            // completely.
            val ratingValue = cargo.totalReviewPoints?.value.orEmpty()
            if (ratingValue.isNotEmpty()) {
                RatingView(ratingValue)
            }

            // The 18dp minimum height keeps this row the same height whether or not the badge is
            // drawn.
            Row(
                modifier = Modifiers.modifierWrapContentSize.heightIn(min = 18.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The badge appears only for a non-empty ticker. The cargo number after it is
                // always laid out, even when it is empty.
                val carrierClass = cargo.ticker.orEmpty()
                if (carrierClass.isNotEmpty()) {
                    Text(
                        modifier = Modifiers.modifierWrapContentSize
                            .clip(RoundedCornerShape(4.dp))
                            .background(colors.semantic.blue16)
                            .padding(horizontal = 4.dp)
                            .padding(vertical = 0.5.dp),
                        text = carrierClass,
                        maxLines = 1,
                        style = fonts.caption.copy(
                            color = colors.primary.gray,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
                Text(
                    text = cargo.number.orEmpty(),
                    maxLines = 1,
                    style = fonts.caption
                )
            }

            Text(
                text = cargo.trailerType.orEmpty(),
                maxLines = 1,
                style = fonts.caption
            )
        }

        // weight(1f) gives this column all the width the left column leaves unused. With
        // Alignment.End, this pins the price and fare to the card's right edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.End
        ) {
            PriceView(cargo, isPriceWithoutVat)

            // This call takes the flag first and the cargo second, which is the reverse of
            // getFormattedPrice. A null or empty result hides the fare line.
            val fareText = CargoUtils.getPerKilometerPrice(isPriceWithoutVat, cargo).orEmpty()
            if (fareText.isNotEmpty()) {
                Text(
                    text = fareText,
                    maxLines = 1,
                    style = fonts.caption
                )
            }
        }
    }
}

@Composable
private fun PriceView(cargo: Cargo, isPriceWithoutVat: Boolean) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // `== true` treats a null flag as false. Each icon is independent of the others, so zero
        // to three icons can appear before the price, in the order proposed cost, express payment,
        // fuel after loading.
        if (cargo.isProposedCost == true) {
            Icon(
                painter = painterResource(R.drawable.ic_proposed_cost),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
        if (cargo.isExpressPayment == true) {
            Icon(
                painter = painterResource(R.drawable.ic_express_payment),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }

        if (cargo.isFuelAfterLoading == true) {
            Icon(
                painter = painterResource(R.drawable.ic_fuel_after_loading),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }

        // The price text is dropped when empty, but any flagged icons still render, so the row can
        // show icons with no price.
        val priceText = CargoUtils.getFormattedPrice(cargo, isPriceWithoutVat).orEmpty()
        if (priceText.isNotEmpty()) {
            Text(
                text = priceText,
                maxLines = 1,
                style = fonts.body1.copy(fontWeight = FontWeight.Bold)
            )
        }
    }
}

@Composable
private fun RatingView(value: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified leaves the star drawable in its own colors instead of tinting it.
        Icon(
            painter = painterResource(R.drawable.ic_star_fill_16),
            contentDescription = null,
            tint = Color.Unspecified
        )
        Text(
            text = value,
            maxLines = 1,
            style = fonts.body2.copy(fontWeight = FontWeight.Bold)
        )
    }
}
