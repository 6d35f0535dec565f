/*
 * Parcelable pairing a subscription item with a list of channel strings, so the checklist result
 * can be written to a Parcel.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions.channels_checklist_bottom_sheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import su.galrivex.cargoes.hansolofranchise.data.api.dto.UserSubscriptionItem

@Parcelize
data class ResultChannelsChecklistBottomSheetData(
    val id: UserSubscriptionItem,
    val channels: List<String>
) : Parcelable
