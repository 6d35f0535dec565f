/*
 * Groups the drawable, color and string resources used to show a loading or unloading status, with
 * NONE as the state for neither. Each constant overrides all six abstract getters, so a caller can
 * read the resources by state without branching. NONE uses the same alert icon for both the normal
 * and completed forms and returns null for both grammatical-case names, so callers of those two
 * getters have to handle null.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.constants

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import su.galrivex.cargoes.hansolofranchise.R

/**
 * Статусы загрузка/разгрузка
 *
 */
enum class OperationStatusResources {

    /**
     * Loading is shown in green tones, a pastel ticker with darker green text.
     */
    LOADING {

        override val iconResource: Int
            get() = R.drawable.ic_loading

        override val completedIconResource: Int
            get() = R.drawable.ic_loading_completed

        override val tickerColorResource: Int
            get() = R.color.colorPastelGreen

        override val textColorResource: Int
            get() = R.color.colorGreen

        override val genitiveStringResource: Int
            get() = R.string.loading_genitive

        override val prepositionalStringResource: Int
            get() = R.string.loading_prepositional
    },

    /**
     * Unloading uses blue tones and its own pair of normal and completed icons.
     */
    UNLOADING {

        override val iconResource: Int
            get() = R.drawable.ic_unloading

        override val completedIconResource: Int
            get() = R.drawable.ic_unloading_completed

        override val tickerColorResource: Int
            get() = R.color.colorPastelBlue

        override val textColorResource: Int
            get() = R.color.colorBlue

        override val genitiveStringResource: Int
            get() = R.string.unloading_genitive

        override val prepositionalStringResource: Int
            get() = R.string.unloading_prepositional
    },

    /**
     * Red tones and the alert icon mark the state with no loading or unloading.
     */
    NONE {

        override val iconResource: Int
            get() = R.drawable.ic_alert_circle

        override val completedIconResource: Int
            get() = R.drawable.ic_alert_circle

        override val tickerColorResource: Int
            get() = R.color.colorPastelRed

        override val textColorResource: Int
            get() = R.color.colorRed

        // Only NONE returns null here, which is why both case-name declarations are typed Int?
        // rather than Int.
        override val genitiveStringResource: Int?
            get() = null

        override val prepositionalStringResource: Int?
            get() = null
    };

    /**
     * Обычная иконка
     */
    @get:DrawableRes
    abstract val iconResource: Int

    /**
     * Завершенная иконка
     */
    @get:DrawableRes
    abstract val completedIconResource: Int

    /**
     * Цвет тикера
     */
    @get:ColorRes
    abstract val tickerColorResource: Int

    /**
     * Цвет текста версии состояния тикера
     */
    @get:ColorRes
    abstract val textColorResource: Int

    /**
     * Название в родительном падеже для текущего состояния
     */
    @get:StringRes
    abstract val genitiveStringResource: Int?

    /**
     * Название в предложном падеже для текущего состояния
     */
    @get:StringRes
    abstract val prepositionalStringResource: Int?
}
