/*
 * Each message kind carries its own background drawable and text color resource ids, supplied by
 * per-constant getter overrides.
 */
package su.galrivex.cargoes.hansolofranchise.core.data.constants

import su.galrivex.cargoes.hansolofranchise.core.R

enum class MessageType {

    INFO {
        override val backgroundDrawableResource: Int get() = R.drawable.bg_rectangle_radius_4_grey
        override val textColorResource: Int get() = R.color.colorWhite
    },
    ERROR {
        override val backgroundDrawableResource: Int get() = R.drawable.bg_rectangle_radius_4_pastel_red
        override val textColorResource: Int get() = R.color.colorRed
    };

    /**
     * Every constant must override both ids; a new constant without them fails to compile.
     */
    abstract val backgroundDrawableResource: Int
    abstract val textColorResource: Int

}
