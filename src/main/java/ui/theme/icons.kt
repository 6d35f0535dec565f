package ui.theme

import su.galrivex.cargoes.hansolofranchise.design.R

/**
 * Drawable ids shared by the kit's views.
 */
object icons {
    val circleClose = R.drawable.ic_circlecross
}
