/*
 * Three tabs, each holding title, search-hint and icon resource IDs; @Parcelize lets a tab be
 * written into a Parcel.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import su.galrivex.cargoes.hansolofranchise.R

@Parcelize
enum class TabItem(
    val titleRes: Int,
    val searchHintRes: Int,
    val iconRes: Int
) : Parcelable {
    Trucks(
        R.string.title_trucks,
        R.string.hint_search_by_reg_number,
        R.drawable.ic_empty_truck
    ),
    /**
     * Only Drivers uses the general search hint; the other two tabs share the registration-number
     * hint.
     */
    Drivers(R.string.title_drivers, R.string.hint_search, R.drawable.ic_driver),
    Trailers(
        R.string.title_trailers,
        R.string.hint_search_by_reg_number,
        R.drawable.ic_trailer
    )
}
