/*
 * Lets Moshi read and write AccountType as a JSON string: reading resolves the string through
 * AccountType.getByName, and writing emits the value's name, or null when the value is null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AccountType

class AccountTypeAdapter {

    @FromJson
    fun fromJson(code: String?): AccountType? {
        return AccountType.getByName(code)
    }

    @ToJson
    fun toJson(accountType: AccountType?): String? {
        return accountType?.name
    }
}
