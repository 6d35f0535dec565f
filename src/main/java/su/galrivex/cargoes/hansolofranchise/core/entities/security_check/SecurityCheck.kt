/*
 * Parcelable security check whose raw status string comes from the JSON key "status" and is turned
 * into an enum on demand.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.security_check

import android.os.Parcelable

import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class SecurityCheck(
    val displayName: String?,
    @Json(name = "status")
    val statusName: String?
) : Parcelable {

    /**
     * Recomputed on each access; null for a null, empty or unknown string.
     */
    val status: SecurityCheckStatus?
        get() = SecurityCheckStatus.getSecurityCheckStatusByCode(statusName)
}
