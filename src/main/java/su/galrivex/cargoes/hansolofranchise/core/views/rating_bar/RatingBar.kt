/*
 * The rating is an integer kept in the range 0 to 5. Each star is tinted with the selected or
 * unselected color by comparing its index with the rating. A tap sets the rating first and then
 * calls the listener with it as a Float, so the listener sees the updated value.
 */
package su.galrivex.cargoes.hansolofranchise.core.views.rating_bar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import su.galrivex.cargoes.hansolofranchise.R

/**
 * A row of five stars; a tap on a star sets the rating from 1 to 5.
 */
class RatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private var onRatingChangedListener: ((RatingBar, Float) -> Unit)? = null
    private var rating = 0

    private val stars = List(STARS_COUNT) { index ->
        ImageView(context).apply {
            setImageResource(R.drawable.ic_star_bold)
            setOnClickListener {
                setRating(index + 1)
                onRatingChangedListener?.invoke(this@RatingBar, rating.toFloat())
            }
            addView(this)
        }
    }

    /**
     * Runs after stars is filled, because property initializers run in declaration order, and
     * updateStars relies on that. With rating 0, every star starts unselected.
     */
    init {
        orientation = HORIZONTAL
        updateStars()
    }

    fun setOnRatingChangedListener(listener: (RatingBar, Float) -> Unit) {
        onRatingChangedListener = listener
    }

    fun setRating(rating: Int) {
        // Out-of-range input is clamped; for example, 7 becomes 5 and -1 becomes 0.
        this.rating = rating.coerceIn(0, STARS_COUNT)
        updateStars()
    }

    private fun updateStars() {
        stars.forEachIndexed { index, star ->
            star.imageTintList = ColorStateList.valueOf(if (index < rating) SELECTED else UNSELECTED)
        }
    }

    private companion object {
        const val STARS_COUNT = 5
        val SELECTED = Color.parseColor("#FECA3A")
        val UNSELECTED = Color.parseColor("#E6EBEE")
    }
}
