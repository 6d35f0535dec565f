/*
 * Carries an address text filter and an optional center that defaults to null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.map

import su.galrivex.cargoes.hansolofranchise.core.entities.Coordinates

data class SearchAddressRequest(val addressFilter: String, val center: Coordinates? = null)
