/*
 * Wraps a display name and the raw JSON "status" string, turning that string into an enum again on
 * every read.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.cargo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.squareup.moshi.Json

@Parcelize
data class ExternalIntegrationType(
    val displayName: String?,
    @Json(name = "status")
    val statusString: String?,
) : Parcelable {
    val status: ExternalIntegrationTypeStatus
        get() = ExternalIntegrationTypeStatus.getTypeByCode(statusString)

    /**
     * Only WB and OZON count here, so a null or unknown code becomes NONE and gives false.
     */
    fun isExternal() = status in listOf(
        ExternalIntegrationTypeStatus.WB,
        ExternalIntegrationTypeStatus.OZON,
    )
}
