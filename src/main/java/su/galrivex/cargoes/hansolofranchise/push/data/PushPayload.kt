/*
 * Carries a push's parsed fields as one Parcelable object, so it can be placed in an Intent or
 * Bundle. @Parcelize generates the parcel code.
 */
package su.galrivex.cargoes.hansolofranchise.push.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PushPayload(
    val type: PushType,
    val itemType: PushItemType,
    val title: String,
    val body: String,
    val id: String,
    val itemId: String,
    val data: String?,
    val isSystem: Boolean?,
    val kind: PushKind,
    val orderNumber: String,
    val orderPlacementMatches: List<String>,
    val walletId: String,
    val contractId: String,
    val pushSubscriptionId: String,
) : Parcelable
