/*
 * Lets Moshi read and write TsdScansValidationStatusCode as a string code: reading resolves the
 * code through getStatusByCode, and writing emits the status's code property, or null when the
 * status is null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import su.galrivex.cargoes.hansolofranchise.core.entities.request.TsdScansValidationStatusCode

class TsdValidationStatusCodeAdapter {
    @FromJson
    fun fromJson(code: String?): TsdScansValidationStatusCode? {
        return TsdScansValidationStatusCode.getStatusByCode(code)
    }

    @ToJson
    fun toJson(statusCode: TsdScansValidationStatusCode?): String? {
        return statusCode?.code
    }
}
