/*
 * Lets Moshi read and write ContractTypeStatus as a string: reading resolves it through
 * getContractTypeStatusByCode, but writing emits the status's name rather than a code property, or
 * null for null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.ContractTypeStatus

class ContractTypeStatusAdapter {

    @FromJson
    fun fromJson(code: String?): ContractTypeStatus? {
        return ContractTypeStatus.getContractTypeStatusByCode(code)
    }

    @ToJson
    fun toJson(contractTypeStatus: ContractTypeStatus?): String? {
        return contractTypeStatus?.name
    }
}
