/*
 * Lets Moshi read and write RecommendationType as a string: reading resolves the name through
 * getTypeByName, and writing emits the type's name, or null when it is null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import su.galrivex.cargoes.hansolofranchise.core.enums.RecommendationType

class RecommendationTypeAdapter {

    @FromJson
    fun fromJson(name: String?): RecommendationType? {
        return RecommendationType.getTypeByName(name)
    }

    @ToJson
    fun toJson(type: RecommendationType?): String? {
        return type?.name
    }
}
