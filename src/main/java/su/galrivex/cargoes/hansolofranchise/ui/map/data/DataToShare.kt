/*
 * Parcelable map item details that can also be turned into clipboard text.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataToShare(
    val id: String,
    val categoryName: String? = null,
    val number: String? = null,
    val name: String? = null,
    val address: String? = null,
    val coordinates: String? = null,
    val url: String? = null
) : Parcelable {
    /**
     * Skips nulls, id and url, and joins the rest with a comma and space, so all-null fields give
     * an empty string.
     */
    fun toClipboard(): String = listOfNotNull(
        categoryName,
        number,
        name,
        address,
        coordinates
    ).joinToString()
}
