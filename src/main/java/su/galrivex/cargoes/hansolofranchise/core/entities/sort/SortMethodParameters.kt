/*
 * The property to sort by and its direction, both nullable, parcelable for Android.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.sort

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SortMethodParameters(
    val property: String?,
    val direction: SortDirection?
) : Parcelable
