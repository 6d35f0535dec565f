/*
 * Pairs a numeric amount with its display text, and is Parcelable through @Parcelize so it can be
 * written to an Android Parcel.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.single_account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Amount (
    val value: Double,
    val displayName: String
) : Parcelable
