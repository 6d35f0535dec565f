/*
 * Makes a subscription item Parcelable by hand. writeToParcel writes the id, the subscription flag
 * and the name, then each channel list as a count followed by its entries.
 * CREATOR.createFromParcel reads these back in the same order, so any change to one side must be
 * matched on the other.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.dto

import android.os.Parcel
import android.os.Parcelable

import su.galrivex.cargoes.hansolofranchise.core.entities.subscriptions.SubscriptionChannel

data class UserSubscriptionItem(
	val id: String,
	val isSubscribed: Boolean,
	val name: String,
	val enabledChannels: List<SubscriptionChannel>,
	val availableChannels: List<SubscriptionChannel>
) : Parcelable {

	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.run {
			writeString(id)
			// The Boolean is written as an int, with 1 for true and 0 for false.
			writeInt(if (isSubscribed) 1 else 0)
			writeString(name)

			// The size goes first so the reader knows how many parcelables follow. For example,
			// two channels are written as 2 and then two entries.
			writeInt(enabledChannels.size)
			for (channel in enabledChannels) {
				writeParcelable(channel, flags)
			}

			writeInt(availableChannels.size)
			for (channel in availableChannels) {
				writeParcelable(channel, flags)
			}
		}
	}

	companion object CREATOR : Parcelable.Creator<UserSubscriptionItem> {
		@Suppress("UNCHECKED_CAST")
		override fun createFromParcel(parcel: Parcel): UserSubscriptionItem = parcel.run {
			val id = readString()
			// Any nonzero int reads back as true.
			val isSubscribed = readInt() != 0
			val name = readString()

			val enabledChannelsSize = readInt()
			val enabledChannels: List<SubscriptionChannel?> =
				mutableListOf<SubscriptionChannel?>().apply {
					for (index in 0 until enabledChannelsSize) {
						// This class's class loader is passed so the reader can load each
						// channel's class while unparceling.
						add(readParcelable(UserSubscriptionItem::class.java.classLoader))
					}
				}

			val availableChannelsSize = readInt()
			val availableChannels: List<SubscriptionChannel?> =
				mutableListOf<SubscriptionChannel?>().apply {
					for (index in 0 until availableChannelsSize) {
						add(readParcelable(UserSubscriptionItem::class.java.classLoader))
					}
				}

			// Channels are passed on as read, without dropping entries
			UserSubscriptionItem(
				id = id!!,
				isSubscribed = isSubscribed,
				name = name!!,
				enabledChannels = enabledChannels as List<SubscriptionChannel>,
				availableChannels = availableChannels as List<SubscriptionChannel>
			)
		}

		override fun newArray(size: Int): Array<UserSubscriptionItem?> = arrayOfNulls(size)
	}
}
