/*
 * Lets Moshi read and write ServiceMethodType as a string: reading resolves the name through
 * ServiceMethodType.getOrNull, and writing emits the type's name, or null for null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import su.galrivex.cargoes.hansolofranchise.core.enums.ServiceMethodType

class ServiceMethodTypeAdapter {

    @FromJson
    fun fromJson(name: String?): ServiceMethodType? {
        return ServiceMethodType.getOrNull(name)
    }

    @ToJson
    fun toJson(type: ServiceMethodType?): String? {
        return type?.name
    }
}
