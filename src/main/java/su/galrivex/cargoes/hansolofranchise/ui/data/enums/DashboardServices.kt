package su.galrivex.cargoes.hansolofranchise.ui.data.enums

import androidx.annotation.DrawableRes
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

/**
 * Enum class representing the available services for the dashboard.
 * Each service has a title and an associated icon resource.
 *
 * @property title The title of the service, resolved from a string resource.
 * @property iconResId The icon resource ID associated with the service.
 */
enum class DashboardServices(
    val title: String,
    @DrawableRes val iconResId: Int
) {
    /**
     * Titles are resolved once, when the enum class is first loaded, so a later locale change does
     * not update them.
     */
    MAP(ResourcesUtils.getString(R.string.label_map), R.drawable.ic_map),
    MY_PARK(ResourcesUtils.getString(R.string.label_my_park), R.drawable.ic_truck)
}
