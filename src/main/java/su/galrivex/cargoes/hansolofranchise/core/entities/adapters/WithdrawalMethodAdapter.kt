/*
 * Lets Moshi read and write WithdrawalMethod as a string: reading resolves the name through
 * WithdrawalMethod.getByName, and writing emits the method's name, or null when the method is
 * null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.WithdrawalMethod

class WithdrawalMethodAdapter {

    @FromJson
    fun fromJson(name: String?): WithdrawalMethod? {
        return WithdrawalMethod.getByName(name)
    }

    @ToJson
    fun toJson(withdrawalMethod: WithdrawalMethod?): String? {
        return withdrawalMethod?.name
    }
}
