/*
 * Maps each user role to the menu resource for its bottom navigation bar and to the list of
 * destination IDs treated as top level for that role. Each constant overrides both abstract
 * getters, so a new role needs a constant that supplies both. The getters build a new list on
 * every access rather than holding a stored one.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.constants

import androidx.annotation.IdRes
import androidx.annotation.MenuRes
import su.galrivex.cargoes.hansolofranchise.R

/**
 * Конфигурация нижней навигации
 *
 * Если необходимо добавить меню навигации для новой роли, создайте значение перечисления с
 * [bottomNavigationMenuResource] и [topLevelDestinationIds]
 *
 */
enum class BottomNavigationSettings {

    CARRIER {
        override val bottomNavigationMenuResource: Int
           get() = R.menu.carrier_bottom_navigation_menu

        // The list mixes tab fragments with two dialog destinations; FUEL_BUYER reuses the same
        // IDs except the transportation and search ones.
        override val topLevelDestinationIds: List<Int>
            get() = listOf(
                R.id.dashboardFragment,
                R.id.transportationsTabsFragment,
                R.id.searchFragment,
                R.id.mapFragment,
                R.id.myParkFragment,
                R.id.pointOfSaleDetailsDialog,
                R.id.sharePointOfSaleDialog
            )
    },

    DRIVER {
        override val bottomNavigationMenuResource: Int
            get() = R.menu.driver_bottom_navigation_menu

        // DRIVER has the shortest list, only the dashboard and the trips tabs.
        override val topLevelDestinationIds: List<Int>
            get() = listOf(
                R.id.dashboardFragment,
                R.id.tripsTabsFragment
            )
    },

    FUEL_BUYER {
        override val bottomNavigationMenuResource: Int
            get() = R.menu.fuel_buyer_bottom_navigation_menu

        override val topLevelDestinationIds: List<Int>
            get() = listOf(
                R.id.dashboardFragment,
                R.id.mapFragment,
                R.id.myParkFragment,
                R.id.pointOfSaleDetailsDialog,
                R.id.sharePointOfSaleDialog
            )
    };

    @get:MenuRes
    abstract val bottomNavigationMenuResource: Int

    /**
     * The IdRes annotation sits on the getter, whose type is the list itself, not on each element.
     */
    @get:IdRes
    abstract val topLevelDestinationIds: List<Int>

}
