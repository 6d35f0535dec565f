/*
 * Lets Moshi read and write SecurityCheckStatus as a string code: reading resolves the code
 * through getSecurityCheckStatusByCode, and writing emits the status's code property, or null when
 * the status is null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import su.galrivex.cargoes.hansolofranchise.core.entities.security_check.SecurityCheckStatus

class SecurityCheckStatusAdapter {

    @FromJson
    fun fromJson(code: String?): SecurityCheckStatus? {
        return SecurityCheckStatus.getSecurityCheckStatusByCode(code)
    }

    @ToJson
    fun toJson(securityCheckStatus: SecurityCheckStatus?): String? {
        return securityCheckStatus?.code
    }
}
