/*
 * Lets Moshi read and write SortDirection as a string code: reading resolves the code through
 * getDirectionByCode, and writing emits the direction's code property, or null when it is null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import su.galrivex.cargoes.hansolofranchise.core.entities.sort.SortDirection

class SortDirectionAdapter {
    @FromJson
    fun fromJson(code: String?): SortDirection? {
        return SortDirection.getDirectionByCode(code)
    }

    @ToJson
    fun toJson(sortMethodDirection: SortDirection?): String? {
        return sortMethodDirection?.code
    }
}
