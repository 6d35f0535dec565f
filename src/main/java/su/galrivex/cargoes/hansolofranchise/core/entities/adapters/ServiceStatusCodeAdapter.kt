/*
 * Lets Moshi read and write ServiceStatusCode as a JSON integer: reading passes the number to
 * getServiceStatusCodeByCode, and writing emits the integer code property, or null when it is
 * null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import su.galrivex.cargoes.hansolofranchise.core.entities.service.ServiceStatusCode

class ServiceStatusCodeAdapter {

    @FromJson
    fun fromJson(code: Int?): ServiceStatusCode? {
        return ServiceStatusCode.getServiceStatusCodeByCode(code)
    }

    @ToJson
    fun toJson(serviceStatusCode: ServiceStatusCode?): Int? {
        return serviceStatusCode?.code
    }
}
