/*
 * Holds a truck's id, regNumber and list of phone numbers; each of them may be null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.map

data class TruckData(
    val id: String?,
    val regNumber: String?,
    val phoneNumbers: List<String>?
)
