/*
 * Pairs a button's title with its link; either one may be null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.notifications

data class Button(
    val title: String?,
    val link: String?
)
