/*
 * Lets Moshi read and write AgreementType as a JSON string code: reading resolves the code through
 * getTypeByCode, and writing emits the type's code field, or null when the type is null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import su.galrivex.cargoes.hansolofranchise.core.entities.agreement.AgreementType

class AgreementTypeAdapter {

    @FromJson
    fun fromJson(code: String?): AgreementType? {
        return AgreementType.getTypeByCode(code)
    }

    @ToJson
    fun toJson(agreementType: AgreementType?): String? {
        return agreementType?.code
    }
}
