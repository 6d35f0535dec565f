/*
 * Fills a filter item binding with either a value or a hint, picks the text color and end icon
 * from whether the value is empty, and runs a caller-supplied callback when the end icon is
 * tapped.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.FromToFilterItemBinding

class FromToFilterView(private val binding: FromToFilterItemBinding) {

    fun setupValue(value: String?, hint: String) {
        val isEmptyValue = value.isNullOrEmpty()
        binding.valueText.setTextColor(
            ResourcesUtils.getColor(if (isEmptyValue) R.color.colorGrey64 else R.color.colorGrey)
        )
        binding.valueText.setText(if (isEmptyValue) hint else value.orEmpty())
        // A non-empty value shows the clear icon and a null or empty one shows the chevron, but
        // the listener from setupCancelListener fires for either icon.
        binding.endIcon.setImageDrawable(
            ResourcesUtils.getDrawable(if (isEmptyValue) R.drawable.ic_chevron_down else R.drawable.ic_clear)
        )
    }

    fun setupCancelListener(function: () -> Unit) {
        binding.endIcon.setOnClickListener {
            function.invoke()
        }
    }
}
