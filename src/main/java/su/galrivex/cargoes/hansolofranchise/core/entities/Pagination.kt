/*
 * Holds a start and end cursor pair, with no check on their order.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

data class Pagination(
    val cursorStart: Int,
    val cursorEnd: Int
)
