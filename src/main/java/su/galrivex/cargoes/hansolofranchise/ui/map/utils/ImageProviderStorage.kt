/*
 * Builds the images for Yandex MapKit cluster icons and marker views. Cluster icons draw the
 * cluster's text onto a cached background that is chosen by the text's length. Marker views stack
 * a pin image with an optional name-and-price label. Which pin and colours are used depends on the
 * marker's flags and on the zoom and selection state. The class shares one lazily created text
 * paint, plus a cache of backgrounds that `clear()` empties.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.yandex.runtime.image.ImageProvider
import com.yandex.runtime.ui_view.ViewProvider
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.map.data.MarkerData
import su.galrivex.cargoes.hansolofranchise.ui.map.data.MarkerType
import su.galrivex.cargoes.hansolofranchise.utils.getDp

class ImageProviderStorage(private val context: Context) {
    /**
     * Holds only the base cluster backgrounds, keyed by "<drawableId>-res". Composited cluster
     * images and marker views are not stored here.
     */
    private var mapImageProviders: MutableMap<String, ImageProvider> = mutableMapOf()
    private var clusterTextPaint: Paint? = null

    /**
     * The font is fetched again through `ResourcesCompat` on every read of this property.
     */
    private val fontTypeface: Typeface?
        get() = ResourcesCompat.getFont(context, R.font.roboto_500_medium_ru)

    fun clear() {
        mapImageProviders.clear()
    }

    /**
     * The background grows with digit count. For example, "7" uses the small background, "1234"
     * the very large one, and "10000" or an empty string falls through to the huge one.
     */
    fun getClusterImageProvider(clusterText: String): ImageProvider {
        val drawableId = when (clusterText.length) {
            1 -> R.drawable.ic_cluster_small
            2 -> R.drawable.ic_cluster_medium
            3 -> R.drawable.ic_cluster_large
            4 -> R.drawable.ic_cluster_very_large
            else -> R.drawable.ic_cluster_huge
        }

        val id = "$drawableId-res"
        val baseImageProvider = mapImageProviders[id] ?: createImageProviderFromBitmap(drawableId).also {
            mapImageProviders[id] = it
        }
        val clusterTextPaint = getClusterTextPaint()

        val icon = baseImageProvider.image
        // `Bitmap.config` can be null, so ARGB_8888 is used as the fallback. A new bitmap is
        // allocated on every call.
        val clusterImage = Bitmap.createBitmap(icon.width, icon.height, icon.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(clusterImage)
        canvas.drawBitmap(icon, 0f, 0f, null)

        // The text is left-aligned at a fixed 30dp offset. Its baseline sits 2dp below the
        // vertical centre.
        canvas.drawText(clusterText, 30f.getDp(),
            clusterImage.height / 2f + 2f.getDp(), clusterTextPaint)

        return ImageProvider.fromBitmap(clusterImage)
    }

    fun createMarkerViewProvider(marker: MarkerData, isZoomed: Boolean, isSelected: Boolean): ViewProvider {
        val isHaveBonuses = marker.isHaveBonuses

        val options = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        val backgroundId =
            if (isHaveBonuses) R.drawable.ic_marker_background_green
            else R.drawable.ic_marker_background
        val textColorId =
            if (isHaveBonuses) R.color.colorWhite
            else R.color.colorGrey
        val spanColor =
            if (isHaveBonuses) R.color.colorWhite
            else R.color.colorBlue
        // A marker counts as having restrictions exactly when it is not an available point.
        val pinResource = getPinResource(
            isZoomed, !marker.isAvailablePoint, marker.isRecommended, isHaveBonuses, isSelected)
        val pinView = ImageView(context).apply {
            layoutParams = options
            setImageResource(pinResource)
            setBackgroundResource(R.drawable.ic_marker_pin_background)
        }
        val imageLayout = LinearLayout(context).apply {
            layoutParams = options
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(pinView)
        }

        // The label is added only when zoomed and not selected. In every other case the layout
        // holds just the pin and gets no label background.
        if (isZoomed && !isSelected) {
            val name = marker.name ?: ""
            val currencyCode = marker.currency ?: ""
            var richText: Spannable = SpannableString(name)
            // If the price cannot be formatted, the label shows the name alone with no coloured
            // span.
            FormatUtils.formatPriceWithCurrency(marker.price, currencyCode)?.let {
                val text = ResourcesUtils.getString(R.string.name_with_price, name, it)
                richText = SpannableString(text)
                // Colouring from `name.length + 1` to the end assumes the formatted string starts
                // with the name followed by one separator character.
                val spanStart = name.length + 1
                val spanEnd = text.length
                richText.setSpan(
                    ForegroundColorSpan(ResourcesUtils.getColor(spanColor)),
                    spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            val textView = TextView(context).apply {
                layoutParams = options
                // Fuel-station labels have no width cap, while all other types are truncated at
                // 152dp with an ending ellipsis.
                if (marker.type != MarkerType.FuelStation) {
                    maxWidth = DEFAULT_TEXT_MAX_WIDTH.getDp()
                }
                gravity = Gravity.CENTER_VERTICAL
                text = richText
                typeface = fontTypeface
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.END
                setTextColor(ResourcesUtils.getColor(textColorId))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_IN_SP)
                // The 4dp is added on top of the view's existing horizontal padding.
                setPadding(
                    paddingLeft + DEFAULT_TEXT_HORIZONTAL_PADDING.getDp(),
                    paddingTop,
                    paddingRight + DEFAULT_TEXT_HORIZONTAL_PADDING.getDp(),
                    paddingBottom)
            }
            imageLayout.apply {
                addView(textView)
                setBackgroundResource(backgroundId)
            }
        }

        return ViewProvider(imageLayout, false)
    }

    /**
     * The first matching branch wins, so being selected outranks zoom. Within each state,
     * restrictions outrank recommended, which outranks bonuses. For example, selected plus
     * recommended plus bonuses yields the recommended-selected pin.
     */
    private fun getPinResource(
        isZoom: Boolean,
        isHaveRestrictions: Boolean,
        isRecommended: Boolean,
        isHaveBonuses: Boolean,
        isSelected: Boolean,
    ): Int = when {
        isSelected && !isHaveRestrictions && !isRecommended && !isHaveBonuses -> R.drawable.ic_marker_selected
        isSelected && isHaveRestrictions -> R.drawable.ic_marker_unavailable_selected
        isSelected && isRecommended -> R.drawable.ic_marker_recom_selected
        isSelected && isHaveBonuses -> R.drawable.ic_marker_have_bonuses_selected
        isZoom && !isHaveRestrictions && !isRecommended && !isHaveBonuses -> R.drawable.ic_marker_large
        isZoom && isHaveRestrictions -> R.drawable.ic_marker_unavailable_large
        isZoom && isRecommended -> R.drawable.ic_marker_recom_large
        isZoom && isHaveBonuses -> R.drawable.ic_marker_have_bonuses_big
        isSelected -> R.drawable.ic_marker_selected
        isHaveRestrictions -> R.drawable.ic_marker_unavailable
        isRecommended -> R.drawable.ic_marker_recom
        isHaveBonuses -> R.drawable.ic_marker_have_bonuses
        else -> R.drawable.ic_marker
    }

    private fun createImageProviderFromBitmap(drawableResId: Int): VectorImageProvider =
        VectorImageProvider(context, drawableResId)

    /**
     * The paint is created on the first call and then reused for every later cluster.
     */
    private fun getClusterTextPaint(): Paint {
        if (clusterTextPaint == null) {
            clusterTextPaint = Paint().apply {
                color = ResourcesUtils.getColor(R.color.colorBlue)
                // The value 14 is converted through `getPxByDp` before it is used as the text
                // size.
                textSize = ResourcesUtils.getPxByDp(CLUSTER_TEXT_SIZE_IN_PX).toFloat()
                isFakeBoldText = true
                textAlign = Paint.Align.LEFT
                isAntiAlias = true
                typeface = fontTypeface
            }
        }

        return clusterTextPaint!!
    }

    companion object {
        private const val CLUSTER_TEXT_SIZE_IN_PX = 14f
        /**
         * The width and padding are in dp and converted with `getDp`. The label text size is in
         * sp.
         */
        private const val DEFAULT_TEXT_MAX_WIDTH = 152
        private const val DEFAULT_TEXT_HORIZONTAL_PADDING = 4
        private const val DEFAULT_TEXT_SIZE_IN_SP = 14f
    }
}
