/*
 * Holds a truck as decoded by Moshi and is Parcelable for use in a Bundle. The JSON key value
 * becomes number, and checkResult becomes securityCheck.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import su.galrivex.cargoes.hansolofranchise.core.entities.security_check.SecurityCheck
import su.galrivex.cargoes.hansolofranchise.core.entities.trouble.Trouble

@Parcelize
data class Truck(
    val id: String?,
    @Json(name = "value") val number: String?,
    val brand: String?,
    @Json(name = "checkResult") val securityCheck: SecurityCheck?,
    val trouble: Trouble?,
    val isCouplerRequired: Boolean?,
) : Parcelable
