/*
 * Lets Moshi read and write ShippingDocumentStatusCode as a string code: reading resolves the code
 * through getDocumentStatusByCode, and writing emits the status's code property, or null when the
 * status itself is null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import su.galrivex.cargoes.hansolofranchise.core.entities.request.ShippingDocumentStatusCode

class ShippingDocumentStatusCodeAdapter {

    @FromJson
    fun fromJson(code: String?): ShippingDocumentStatusCode? {
        return ShippingDocumentStatusCode.getDocumentStatusByCode(code)
    }

    @ToJson
    fun toJson(shippingDocumentStatusCode: ShippingDocumentStatusCode?): String? {
        return shippingDocumentStatusCode?.code
    }
}
