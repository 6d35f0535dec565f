/*
 * Draws one entry of a truck ratings list. A top row shows the rating badge, an optional "your
 * truck" label and the revenue at the right edge, and the truck name goes below it when present.
 * The highlight and the rounded bottom corners depend on caller flags. The base modifiers are
 * built once at file level and chosen on each call.
 */
package su.galrivex.cargoes.hansolofranchise.ui.truck_ratings.views

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.truck_ratings.data.TruckRatingSummary
import ui.theme.colors
import ui.theme.fonts

@Composable
fun TruckRatingItemView(
  ratingSummary: TruckRatingSummary,
  @DrawableRes ratingIconRes: Int,
  ratingColor: Color,
  visibleYourTruckIfNeed: Boolean,
  visibleRoundedCornersInLastItem: Boolean = false,
) {
  // Both conditions are needed, so an empty truck string never gets the border or label, even when
  // the flag is true.
  val isCurrentTruckRating =
    ratingSummary.truck.isNotEmpty() && visibleYourTruckIfNeed
  // The clip follows the chosen base modifier, so it rounds the white background and content but
  // not the border drawn earlier. The padding sits inside the background.
  Column(
    modifier = (if (isCurrentTruckRating) modifierYourTruckItem else modifierItem)
      .clip(RoundedCornerShape(0.dp, 0.dp,
        if (visibleRoundedCornersInLastItem) 6.dp else 0.dp,
        if (visibleRoundedCornersInLastItem) 6.dp else 0.dp
      ))
      .background(colors.base.white)
      .padding(16.dp),
    verticalArrangement = Arrangement.spacedBy(4.dp),
    horizontalAlignment = Alignment.End,
  ) {
    Row(
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      TruckRatingView(
        ratingSummary.rating,
        ratingIconRes,
        ratingColor
      )
      if (isCurrentTruckRating) {
        Text(
          text = stringResource(R.string.label_your_truck),
          modifier = modifierYouTruck,
          style =
          fonts.caption.copy(
            color = colors.primary.gray80,
            fontWeight = FontWeight.Bold),
          textAlign = TextAlign.Center,
        )
      }
      // The weight takes the row's leftover width, and with end alignment this puts the revenue at
      // the right edge.
      Text(
        text = ratingSummary.revenue,
        modifier = Modifier.weight(1f),
        style = fonts.subtitle1,
        textAlign = TextAlign.End,
      )
    }
    // This ignores the flag, so any non-empty truck name is shown.
    if (ratingSummary.truck.isNotEmpty()) {
      Text(
        text = ratingSummary.truck,
        style =
        fonts.body2.copy(
          color = colors.primary.gray80,
        ),
      )
    }
  }
}

private val modifierItem = Modifier
  .wrapContentHeight()
  .fillMaxWidth()

/**
 * The blue 1.dp border marks the current truck's entry.
 */
private val modifierYourTruckItem = Modifier
  .border(
    width = 1.dp,
    color = colors.semantic.blue,
    shape = RectangleShape
  )
  .wrapContentHeight()
  .fillMaxWidth()

/**
 * The clip comes before the background, so the gray label fill is rounded.
 */
private val modifierYouTruck = Modifier
  .clip(RoundedCornerShape(4.dp))
  .background(colors.primary.gray16)
  .padding(horizontal = 4.dp, vertical = 1.dp)
