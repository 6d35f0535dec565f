/*
 * Describes the ways a payment can be received: each constant supplies label, icon, day-offset and
 * description resources and builds a styled description text. getOffsetString turns an explicit
 * day count into a plural string, or falls back to the constant's fixed offset string. Each
 * getDescriptionAnnotatedString override embeds that offset highlighted in the theme's semantic
 * blue, semi-bold when requested. STANDARD builds its text from a formatted string resource, while
 * EXPRESS and AFTER_LOADING assemble it from the fixed Russian fragments in the companion object.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.constants

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import ui.theme.colors

/**
 * Способы получения оплаты
 */
enum class PaymentMethodResources {
    STANDARD {

        override val labelResource: Int
            get() = R.string.label_standard_payment

        override val daysOffsetResource: Int
            get() = R.string.fifteen_working_days

        override val daysOffsetColorResource: Int
            get() = R.color.colorGrey

        override fun getDescriptionAnnotatedString(daysOffset: Int?, isBoldHighlighting: Boolean): AnnotatedString {
            // Computed once so the same text is both formatted into the resource and used as the
            // delimiter for splitting it.
            val offsetString = getOffsetString(daysOffset)
            return buildAnnotatedString {
                // Splitting the formatted text on the offset yields the parts around it, for
                // example "A X B" split on "X" gives "A " and " B"; the first part is appended,
                // then X in the highlight style, then the rest. If the offset does not occur,
                // there is one part and the styled offset follows it.
                ResourcesUtils.getString(R.string.standard_payment_period, offsetString)
                    .split(offsetString)
                    .forEachIndexed { index, s ->
                        append(s)
                        if (index == 0) {
                            withStyle(
                                SpanStyle(
                                    color = colors.semantic.blue,
                                    fontWeight = if (isBoldHighlighting) FontWeight.SemiBold else FontWeight.Normal
                                )
                            ) {
                                append(offsetString)
                            }
                        }
                    }
            }
        }

        override val descriptionResource: Int
            get() = R.string.standard_payment_period

        // STANDARD returns 0 instead of a drawable ID, so unlike the other two constants it has no
        // label icon.
        override val labelDrawableResource: Int
            get() = 0
    },
    EXPRESS {

        override val labelResource: Int
            get() = R.string.label_express_payment

        override val daysOffsetResource: Int
            get() = R.string.five_working_days

        override val daysOffsetColorResource: Int
            get() = R.color.colorBlue

        // Built as a fixed prefix, the styled offset and a fixed suffix; descriptionResource is
        // not used to build this text.
        override fun getDescriptionAnnotatedString(daysOffset: Int?, isBoldHighlighting: Boolean): AnnotatedString {
            return buildAnnotatedString {
                append(PAYMENT_RECEIPT_PERIOD)
                withStyle(
                    SpanStyle(
                        color = colors.semantic.blue,
                        fontWeight = if (isBoldHighlighting) FontWeight.SemiBold else FontWeight.Normal
                    )
                ) {
                    append(getOffsetString(daysOffset))
                }
                append(AFTER_DATE)
            }
        }

        override val descriptionResource: Int
            get() = R.string.description_payment

        override val labelDrawableResource: Int
            get() = R.drawable.ic_express_payment

    },
    AFTER_LOADING {

        override val labelResource: Int
            get() = R.string.label_after_loading_payment

        override val daysOffsetResource: Int
            get() = R.string.five_working_days

        override val daysOffsetColorResource: Int
            get() = R.color.colorBlue

        // Two styled spans, the leading REMAIN word and the offset, with NOT_LATE between them and
        // AFTER_DATE after them left unstyled.
        override fun getDescriptionAnnotatedString(daysOffset: Int?, isBoldHighlighting: Boolean): AnnotatedString {
            return buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        color = colors.semantic.blue,
                        fontWeight = if (isBoldHighlighting) FontWeight.SemiBold else FontWeight.Normal
                    )
                ) {
                    append(REMAIN)
                }
                append(NOT_LATE)
                withStyle(
                    SpanStyle(
                        color = colors.semantic.blue,
                        fontWeight = if (isBoldHighlighting) FontWeight.SemiBold else FontWeight.Normal
                    )
                ) {
                    append(getOffsetString(daysOffset))
                }
                append(AFTER_DATE)
            }
        }

        override val descriptionResource: Int
            get() = R.string.description_after_loading_payment_term

        override val labelDrawableResource: Int
            get() = R.drawable.ic_payment_after_loading
    };

    /**
     * Заголовок
     */
    @get:StringRes
    abstract val labelResource: Int

    /**
     * Ресурс иконки для метки
     */
    @get:DrawableRes
    abstract val labelDrawableResource: Int

    /**
     * Разница дней для получения оплаты
     */
    @get:StringRes
    abstract val daysOffsetResource: Int

    /**
     * Цвет для разницы дней для получения оплаты
     */
    @get:ColorRes
    abstract val daysOffsetColorResource: Int

    /**
     * Описание
     */
    @get:StringRes
    abstract val descriptionResource: Int

    /**
     * With a count, returns the working-days plural form chosen for that count; with null, returns
     * the text of this constant's daysOffsetResource, which is R.string.fifteen_working_days for
     * STANDARD and R.string.five_working_days for the other two.
     */
    fun getOffsetString(daysOffset: Int?): String {
        return if (daysOffset != null) {
            ResourcesUtils.getQuantityString(R.plurals.working_days, daysOffset)
        } else {
            ResourcesUtils.getString(daysOffsetResource)
        }
    }

    /**
     * With the default false the highlighted parts keep normal weight, and true makes them
     * semi-bold; overrides inherit this default, so callers may omit the flag.
     */
    abstract fun getDescriptionAnnotatedString(daysOffset: Int?, isBoldHighlighting: Boolean = false):  AnnotatedString

    companion object {
        /**
         * Non-breaking spaces before and after the first word keep this suffix attached to the
         * preceding offset text when the line wraps.
         */
        const val AFTER_DATE = "\u00A0с\u00A0даты получения документов, подтверждающих перевозку"

        const val REMAIN = "Остаток "
        const val NOT_LATE = "не позднее "

        /**
         * Prefix used only by EXPRESS; AFTER_LOADING starts with REMAIN and NOT_LATE instead.
         */
        const val PAYMENT_RECEIPT_PERIOD = "Срок получения оплаты не позднее "
    }
}
