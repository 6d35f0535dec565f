/*
 * Holds found request ids and an optional notification id; it is Parcelable, so it can be passed
 * in a Bundle.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FoundRequestsData(
    val ids: List<String>,
    val notificationId: String? = null
) : Parcelable
