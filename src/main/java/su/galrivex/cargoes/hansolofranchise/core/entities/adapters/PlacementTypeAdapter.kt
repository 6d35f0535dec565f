/*
 * Reads PlacementType from a JSON string that holds either a numeric code or a name, and writes it
 * back as an integer code.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import su.galrivex.cargoes.hansolofranchise.core.entities.PlacementType

class PlacementTypeAdapter {

    @FromJson
    fun fromJson(name: String?): PlacementType? {
        // A string that parses as an integer, such as "3", is looked up by code 3. Any other
        // string, and null, goes to the name lookup instead.
        val code = name?.toIntOrNull()
        return if (code == null) PlacementType.getPlacementTypeByName(name)
        else PlacementType.getPlacementTypeByCode(code)
    }

    @ToJson
    fun toJson(placementType: PlacementType?): Int? {
        return placementType?.code
    }
}
