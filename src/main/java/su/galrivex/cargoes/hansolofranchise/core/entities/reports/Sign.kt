/*
 * Three-state sign; None marks a value with neither sign.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.reports

enum class Sign {
    None,
    Positive,
    Negative
}
