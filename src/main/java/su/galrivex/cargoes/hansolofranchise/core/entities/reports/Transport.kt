/*
 * Vehicle record made Parcelable by @Parcelize, so it can go into Bundles or Intents.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.reports

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Transport(
    val id: String,
    val registrationNumber: String,
    val brandName: String,
    val transportType: TransportationType,
    val resourceId: String
) : Parcelable
