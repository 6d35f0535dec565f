/*
 * Holds a location radius and a list of location strings, and either may be null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

data class LoadLocation(val locationRadius: Int?,
                        val locations: List<String>?)
