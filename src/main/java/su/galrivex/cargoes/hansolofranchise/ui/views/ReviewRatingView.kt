package su.galrivex.cargoes.hansolofranchise.ui.views

import android.view.View

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import su.galrivex.cargoes.hansolofranchise.core.entities.request.Review

import ui.theme.FuelTheme

class ReviewRatingView(
    private val binding: ComposeView,
    internal val listener: OnRatingClickListener?,
) {
    fun showReviewRating(
        reviewObjectId: String?,
        points: Int,
        review: Review?,
    ) {
        // Hidden for a null or empty id, but only a null id stops here.
        binding.visibility = if (reviewObjectId.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (reviewObjectId == null) return

        // Without a template id nothing is composed, though the visibility set above still
        // applies.
        val templateId = review?.templateId ?: return
        binding.setContent {
            // The composition is released when the hosting view tree's lifecycle is destroyed.
            binding.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            FuelTheme {
                ReviewRatingContent(
                    currentRating = points,
                    onRatingClickListener = { rating ->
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
