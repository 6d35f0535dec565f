/*
 * Lets Moshi read and write MainServiceMethodType as a string: reading resolves the name through
 * getTypeByName, and writing emits the type's name, or null for null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import su.galrivex.cargoes.hansolofranchise.core.enums.MainServiceMethodType

class MainServiceMethodTypeAdapter {

    @FromJson
    fun fromJson(name: String?): MainServiceMethodType? {
        return MainServiceMethodType.getTypeByName(name)
    }

    @ToJson
    fun toJson(type: MainServiceMethodType?): String? {
        return type?.name
    }
}
