/*
 * A sort option that Moshi parses from JSON, taking its parameters from the "sortingParams" key,
 * and that Android passes around as a Parcelable; every field is nullable.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.sort

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class SortMethod(
    val displayName: String?,
    @Json(name = "sortingParams")
    val parameters: SortMethodParameters?,
    val order: Int?,
    val isDefault: Boolean?
) : Parcelable
