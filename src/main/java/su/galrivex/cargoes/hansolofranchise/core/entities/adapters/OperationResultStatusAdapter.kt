/*
 * Lets Moshi read and write OperationResultStatus as a string: reading resolves the string through
 * OperationResultStatus.getByName, and writing emits the status's name, or null when it is null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.OperationResultStatus

class OperationResultStatusAdapter {

    @FromJson
    fun fromJson(code: String?): OperationResultStatus? {
        return OperationResultStatus.getByName(code)
    }

    @ToJson
    fun toJson(operationResultStatus: OperationResultStatus?): String? {
        return operationResultStatus?.name
    }
}
