/*
 * Lets Moshi read and write FilterKeys as a string code: reading resolves it through
 * getFilterKeysByCode, and writing emits the code property, or null for null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.FilterKeys

class FilterKeysAdapter {

    @FromJson
    fun fromJson(code: String?): FilterKeys? {
        return FilterKeys.getFilterKeysByCode(code)
    }

    @ToJson
    fun toJson(filterKeys: FilterKeys?): String? {
        return filterKeys?.code
    }
}
