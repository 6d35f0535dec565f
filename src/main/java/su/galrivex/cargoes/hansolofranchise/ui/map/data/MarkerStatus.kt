/*
 * Two marker states, one with details and one without.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.data

enum class MarkerStatus {
    WithoutDetails, WithDetails
}
