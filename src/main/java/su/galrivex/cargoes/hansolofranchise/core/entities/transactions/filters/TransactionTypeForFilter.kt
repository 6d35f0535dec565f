/*
 * Pairs a display name with a type code, which Moshi reads from the JSON key "status"; the pair is
 * parcelable.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters

import android.os.Parcelable

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionTypeForFilter(
    val displayName: String?,
    @Json(name = "status") val code: TransactionTypeForFilterCode?
) : Parcelable
