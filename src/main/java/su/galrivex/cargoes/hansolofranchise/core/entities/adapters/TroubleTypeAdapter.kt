/*
 * Lets Moshi read and write TroubleType as a string code: reading resolves the code through
 * getTroubleTypeByCode, and writing emits the code property, or null for null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import su.galrivex.cargoes.hansolofranchise.core.entities.trouble.TroubleType

class TroubleTypeAdapter {

    @FromJson
    fun fromJson(code: String?): TroubleType? {
        return TroubleType.getTroubleTypeByCode(code)
    }

    @ToJson
    fun toJson(troubleType: TroubleType?): String? {
        return troubleType?.code
    }
}
