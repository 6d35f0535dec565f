/*
 * Enum of two request kinds, carrying nothing beyond their names.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

enum class RequestType {
    TRANSPORTATION,
    TRIP
}
