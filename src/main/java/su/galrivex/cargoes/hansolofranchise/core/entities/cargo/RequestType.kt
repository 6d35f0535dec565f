/*
 * Names the two request kinds, Simple and Obligatory.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.cargo

enum class RequestType {
    Simple, Obligatory
}
