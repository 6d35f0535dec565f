/*
 * Builds a UserResourceViewModel for one tab and passes it that tab along with the tab's starting
 * filter map. In that map the presence filters and the security-check filter all start at None.
 * The keys differ by tab, so the filters on offer depend on the tab chosen here.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.FilterKeys
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.FilterPresence
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.SecurityCheckResultFilter
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem

data class UserResourceViewModelFactory(
    private val tabItem: TabItem,
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * A UserResourceViewModel is built and cast to T whatever modelClass is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return UserResourceViewModel(
            when(tabItem) {
                // Trucks and Trailers both use the VehiclePassport and RentContracts keys, while
                // Drivers use Passport, License and WorkContracts instead.
                TabItem.Trucks -> mapOf(
                    FilterKeys.VehiclePassport to FilterPresence.None,
                    FilterKeys.RegisterCertificate to FilterPresence.None,
                    FilterKeys.RentContracts to FilterPresence.None,
                    FilterKeys.SecurityCheckResult to SecurityCheckResultFilter.None,
                )

                TabItem.Drivers -> mapOf(
                    FilterKeys.Passport to FilterPresence.None,
                    FilterKeys.License to FilterPresence.None,
                    FilterKeys.WorkContracts to FilterPresence.None,
                    FilterKeys.SecurityCheckResult to SecurityCheckResultFilter.None,
                )

                // Only Trailers get a list-valued filter, TrailerTypes, which starts empty. Mixing
                // it with enum-like values is why the map's values are typed Any.
                TabItem.Trailers -> mapOf(
                    FilterKeys.VehiclePassport to FilterPresence.None,
                    FilterKeys.Registration to FilterPresence.None,
                    FilterKeys.TrailerTypes to emptyList<Any>(),
                    FilterKeys.RentContracts to FilterPresence.None,
                    FilterKeys.SecurityCheckResult to SecurityCheckResultFilter.None,
                )
            },
            tabItem
        ) as T
    }
}
