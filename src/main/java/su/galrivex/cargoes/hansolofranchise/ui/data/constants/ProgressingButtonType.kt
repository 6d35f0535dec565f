/*
 * Gives each progressing button style a fixed integer code, 0 to 3 in declaration order, so the
 * code equals the ordinal, but each constant declares its own value explicitly.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.constants

/**
 * Типы прогрессирующих кнопок
 */
enum class ProgressingButtonType {

    PRIMARY {
        override val code: Int
            get() = 0
    },

    SECONDARY {
        override val code: Int
            get() = 1
    },

    GHOST {
        override val code: Int
            get() = 2
    },

    BLUE {
        override val code: Int
            get() = 3
    };

    abstract val code: Int
}
