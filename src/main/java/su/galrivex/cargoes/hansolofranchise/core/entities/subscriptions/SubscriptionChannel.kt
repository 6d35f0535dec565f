/*
 * A subscription channel's display name and status, parcelable for passing between Android
 * components.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.subscriptions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionChannel(
    val displayName: String,
    val status: String
) : Parcelable
