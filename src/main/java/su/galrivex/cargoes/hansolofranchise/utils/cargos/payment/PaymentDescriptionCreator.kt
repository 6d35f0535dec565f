/*
 * Builds a payment-method description whose days-offset text is colored, and optionally bolded. It
 * resolves the offset string, formats it into the description template, finds where it landed, and
 * passes that character range to SpannableUtils.
 */
package su.galrivex.cargoes.hansolofranchise.utils.cargos.payment

import android.text.Spannable
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.PaymentMethodResources
import su.galrivex.cargoes.hansolofranchise.utils.SpannableUtils

object PaymentDescriptionCreator {

    fun create(
        paymentMethodResources: PaymentMethodResources,
        isBoldHighlighting: Boolean = false,
    ): Spannable? {
        val daysOffset = ResourcesUtils.getString(paymentMethodResources.daysOffsetResource)
        val descriptionString = ResourcesUtils.getString(paymentMethodResources.descriptionResource, daysOffset)
        // indexOf returns the first match, so the span covers the first place the offset text
        // appears. For example, offset "10 days" in "Payment within 10 days" gives start 15 and
        // end 22.
        val daysOffsetStartIndex = descriptionString.indexOf(daysOffset)
        val daysOffsetEndIndex = daysOffsetStartIndex + daysOffset.length
        val textColor = ResourcesUtils.getColor(paymentMethodResources.daysOffsetColorResource)

        // Only the styling call differs between the branches; the string, color and range are the
        // same.
        return if (isBoldHighlighting) {
            SpannableUtils.getColoredBoldString(
                descriptionString,
                textColor,
                daysOffsetStartIndex,
                daysOffsetEndIndex
            )
        } else {
            SpannableUtils.getColoredString(
                descriptionString,
                textColor,
                daysOffsetStartIndex,
                daysOffsetEndIndex
            )
        }
    }
}
