/*
 * Lets Moshi read and write CustomerDocumentProblemStatus as a string code: reading resolves it
 * through getProblemStatusByCode, and writing emits the status's code property, or null when the
 * status is null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import su.galrivex.cargoes.hansolofranchise.core.entities.request.CustomerDocumentProblemStatus

class CustomerDocumentProblemStatusAdapter {

    @FromJson
    fun fromJson(code: String?): CustomerDocumentProblemStatus? {
        return CustomerDocumentProblemStatus.getProblemStatusByCode(code)
    }

    @ToJson
    fun toJson(customerDocumentProblemStatus: CustomerDocumentProblemStatus?): String? {
        return customerDocumentProblemStatus?.code
    }
}
