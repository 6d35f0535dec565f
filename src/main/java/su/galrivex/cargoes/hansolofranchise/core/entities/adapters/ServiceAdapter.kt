/*
 * Lets Moshi read and write Service as a string code: reading resolves it through
 * getServiceByCode, and writing emits the service's code, or null for null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import su.galrivex.cargoes.hansolofranchise.core.entities.service.Service

class ServiceAdapter {

    @FromJson
    fun fromJson(code: String?): Service? {
        return Service.getServiceByCode(code)
    }

    @ToJson
    fun toJson(serviceType: Service?): String? {
        return serviceType?.code
    }
}
