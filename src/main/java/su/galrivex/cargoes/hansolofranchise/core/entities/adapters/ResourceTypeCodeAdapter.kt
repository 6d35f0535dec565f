/*
 * Lets Moshi read and write ResourceTypeCode as a string code: reading resolves it through
 * getResourceTypeCodeByCode, and writing emits the code property, or null when the value is null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import su.galrivex.cargoes.hansolofranchise.core.entities.resource_type.ResourceTypeCode

class ResourceTypeCodeAdapter {

    @FromJson
    fun fromJson(code: String?): ResourceTypeCode? {
        return ResourceTypeCode.getResourceTypeCodeByCode(code)
    }

    @ToJson
    fun toJson(resourceTypeCode: ResourceTypeCode?): String? {
        return resourceTypeCode?.code
    }
}
