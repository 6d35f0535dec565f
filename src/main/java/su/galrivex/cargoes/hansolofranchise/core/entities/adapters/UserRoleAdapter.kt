/*
 * Lets Moshi read and write UserRole as a string code: reading resolves it through
 * getUserRoleByCode, and writing emits the role's code, or null for null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import su.galrivex.cargoes.hansolofranchise.core.entities.user.UserRole

class UserRoleAdapter {

    @FromJson
    fun fromJson(code: String?): UserRole? {
        return UserRole.getUserRoleByCode(code)
    }

    @ToJson
    fun toJson(userRole: UserRole?): String? {
        return userRole?.code
    }
}
