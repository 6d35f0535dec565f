/*
 * Styles and fills a block with a label and a price. setup sets the label text, an optional start
 * drawable and the price text appearance. showPrices hides the whole block for a null price, or
 * writes the formatted price and an optional per-kilometer line. setup only styles the views, so
 * it can run once before any showPrices or showNullPrices call.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views.cargo_details

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.CargoSummaryPriceViewBinding

class CargoSummaryPriceView(
    private val binding: CargoSummaryPriceViewBinding
) {
    private companion object {
        @Deprecated("delete this workaround after real testing")
        const val DRAWABLE_PADDING_IN_DP = 4
    }

    fun setup(
        @StringRes labelResource: Int,
        @DrawableRes labelDrawableResource: Int = 0,
        @StyleRes priceTextAppearance: Int = R.style.Typography_Headline6
    ) {
        setupLabelText(labelResource)
        setupLabelDrawable(labelDrawableResource)
        setupPriceTextStyle(priceTextAppearance)
    }

    fun showNullPrices() {
        // Only the price text changes. Root visibility and the per-kilometer line keep their
        // previous state.
        binding.priceText.text = "-"
    }

    fun setVisibility(isVisible: Boolean) {
        binding.root.isVisible = isVisible
    }

    fun showPrices(price: Double?, pricePerKilometer: Double?) {
        binding.root.isVisible = price != null
        // With a null price the per-kilometer value is ignored and the old texts stay in the
        // hidden views.
        if (price == null) return

        showPrice(price)
        showPricePerKilometer(pricePerKilometer)
    }

    private fun showPrice(price: Double?) {
        binding.priceText.text = FormatUtils.formatPrice(price).orEmpty()
    }

    private fun showPricePerKilometer(price: Double?) {
        // A null per-kilometer price, or one below 0.1 such as 0.05, hides the line. A value of
        // 0.1 or more is formatted into the price_per_kilometer string.
        val showPricePerKilometer =
            price != null && price >= 0.1
        binding.pricePerKmText.isVisible = showPricePerKilometer
        if (!showPricePerKilometer) return

        val priceText = FormatUtils.formatPrice(price)
        binding.pricePerKmText.text =
            ResourcesUtils.getString(R.string.price_per_kilometer, priceText)
    }

    private fun setupLabelText(@StringRes labelResource: Int) {
        binding.labelText.text = ResourcesUtils.getString(labelResource)
    }

    private fun setupLabelDrawable(@DrawableRes leftLabelDrawableResource: Int) {
        with(binding.labelText) {
            @Suppress("DEPRECATION")
            compoundDrawablePadding = ResourcesUtils.getPxByDp(DRAWABLE_PADDING_IN_DP)
            // A drawable id of 0 clears the start drawable, which is what the default
            // labelDrawableResource produces.
            setCompoundDrawablesRelativeWithIntrinsicBounds(leftLabelDrawableResource, 0, 0, 0)
        }
    }

    private fun setupPriceTextStyle(@StyleRes priceTextAppearance: Int) {
        TextViewCompat.setTextAppearance(binding.priceText, priceTextAppearance)
    }
}
