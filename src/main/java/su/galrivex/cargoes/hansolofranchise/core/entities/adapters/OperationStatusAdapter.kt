/*
 * Lets Moshi read and write OperationStatus as a string code: reading resolves the code through
 * getOperationStatusByCode, and writing emits the status's code property, or null for null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import su.galrivex.cargoes.hansolofranchise.core.entities.operation.OperationStatus

class OperationStatusAdapter {

    @FromJson
    fun fromJson(code: String?): OperationStatus? {
        return OperationStatus.getOperationStatusByCode(code)
    }

    @ToJson
    fun toJson(operationStatus: OperationStatus?): String? {
        return operationStatus?.code
    }
}
