/*
 * A row of five tappable stars is hosted inside a ComposeView, and a tap reports the chosen rating
 * together with the review's template id and the reviewed object id. showReviewRating decides both
 * visibility and content. ReviewRatingContent keeps no state: it draws the stars from points and
 * leaves any change of points to the caller.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views

import android.view.View

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.request.Review

import ui.theme.FuelTheme
import ui.theme.colors
import ui.theme.fonts

class ReviewRatingView(
    private val binding: ComposeView,
    internal val listener: OnRatingClickListener?,
) {
    fun showReviewRating(
        reviewObjectId: String?,
        points: Int,
        review: Review?,
    ) {
        // An empty id hides the view but does not return here, so content is still set when a
        // template id exists. Only a null id stops at the next line.
        binding.visibility = if (reviewObjectId.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (reviewObjectId == null) return

        // When the review or its templateId is null, the method returns after setting visibility,
        // and any earlier content stays in place.
        val templateId = review?.templateId ?: return
        binding.setContent {
            // The composition is disposed when the lifecycle of the view tree is destroyed, not
            // when the view is detached.
            binding.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            FuelTheme {
                ReviewRatingContent(
                    points = points,
                    onPointsSelect = { rating ->
                        listener?.onRatingClick(templateId, reviewObjectId, rating)
                    },
                )
            }
        }
    }

    interface OnRatingClickListener {
        fun onRatingClick(
            templateId: String,
            reviewObjectId: String,
            rating: Int,
        )
    }
}

@Composable
fun ReviewRatingContent(
    points: Int,
    onPointsSelect: (Int) -> Unit,
    modifier: Modifier = Modifier
) {

    // The top padding comes before background and so acts as an outer margin. The later padding
    // sits inside the gray rounded box.
    Row(
        modifier = modifier
            .padding(top = 12.dp)
            .background(
                color = colors.primary.gray8,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(vertical = 12.dp, horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            style = fonts.caption.copy(fontWeight = FontWeight.Bold),
            text = stringResource(R.string.label_your_review)
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Stars up to the current points are shown filled
            (1..5).forEach { rating ->
                val iconRes = when {
                    // Example: with points 3, stars 1 to 3 are filled and yellow and stars 4 and 5
                    // are outlined and gray. Points of 0 or less outline every star, and points of
                    // 5 or more fill every star.
                    rating <= points -> R.drawable.ic_star_fill
                    else -> R.drawable.ic_star_bold
                }

                val starColor = when {
                    rating <= points -> colors.base.yellow
                    else -> colors.primary.gray40
                }

                // Tapping star n always reports n, even when it equals the current points, so a
                // rating cannot be cleared from here.
                IconButton(
                    modifier = Modifier.size(24.dp),
                    onClick = {
                        onPointsSelect(rating)
                    }) {
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = starColor
                    )
                }
            }
        }
    }
}
