/*
 * Lets Moshi read and write RequestCancellationReason as an integer code: reading passes the
 * number to getCancellationReasonByCode, and writing emits the reason's integer code property, or
 * null for null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestCancellationReason

class RequestCancellationReasonAdapter {

    @FromJson
    fun fromJson(code: Int?): RequestCancellationReason? {
        return RequestCancellationReason.getCancellationReasonByCode(code)
    }

    @ToJson
    fun toJson(cancellationReason: RequestCancellationReason?): Int? {
        return cancellationReason?.code
    }
}
