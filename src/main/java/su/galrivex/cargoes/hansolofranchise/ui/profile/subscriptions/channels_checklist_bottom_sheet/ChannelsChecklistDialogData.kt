/*
 * Holds a dialog title together with the subscription items that the channels checklist lists.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions.channels_checklist_bottom_sheet

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import su.galrivex.cargoes.hansolofranchise.data.api.dto.UserSubscriptionItem

/**
 * Parcelize generates the Parcelable code, so instances can go into a Bundle.
 */
@Parcelize
data class ChannelsChecklistDialogData(
    val title: String,
    val list: List<UserSubscriptionItem>
) : Parcelable
