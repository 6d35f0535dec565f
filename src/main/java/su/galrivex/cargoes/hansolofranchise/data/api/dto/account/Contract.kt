/*
 * Parcelable contract record whose five fields, including start and end dates, are plain strings.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.dto.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Contract(
    val id: String,
    val number: String,
    val name: String,
    val startDate: String,
    val factEndDate: String,
) : Parcelable
