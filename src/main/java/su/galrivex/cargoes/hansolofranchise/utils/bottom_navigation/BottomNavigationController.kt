/*
 * Keeps a Material bottom navigation bar in step with a Navigation component controller. The init
 * block sends item taps to onMenuItemSelectedListener, which navigates to the tab with options
 * that pop the back stack and save or restore it. setup inflates a menu and registers a single
 * destination listener. That listener shows the bar only on top-level destinations, checks the
 * matching item and sends an analytics event. The bar does not react to destination changes until
 * setup has run, and a repeat call with the same menu resource is ignored.
 */
package su.galrivex.cargoes.hansolofranchise.utils.bottom_navigation

import androidx.annotation.IdRes
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.analytics.screens.navigation_menu.NavigationMenuAnalytics
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.utils.isDialog

class BottomNavigationController(
    private val bottomNavigationView: BottomNavigationView,
    private val navController: NavController,
) {
    private companion object {
        @Deprecated("to UI Kit")
        const val BADGE_HORIZONTAL_OFFSET_IN_DP = 8

        @Deprecated("to UI Kit")
        const val BADGE_VERTICAL_OFFSET_IN_DP = 2
    }

    /**
     * Kept so setup can remove the previous listener before adding a new one; without this each
     * setup call would stack another listener on the controller.
     */
    private var onDestinationChangedListener: NavController.OnDestinationChangedListener? = null
    /**
     * Starts at 0, so the first setup call with a real menu resource passes the guard in setup.
     */
    private var menuResource = 0

    init {
        // Drops the view's inset handling and padding so the bar keeps no extra space from window
        // insets.
        bottomNavigationView.setOnApplyWindowInsetsListener(null)
        bottomNavigationView.setPadding(0, 0, 0, 0)
        bottomNavigationView.setOnItemSelectedListener { menuItem ->
            onMenuItemSelectedListener(menuItem.itemId)
        }
    }

    fun setup(
        menuResource: Int,
        topLevelDestinationIds: List<Int>,
    ) {
        // A repeated call with the same menu returns here, so a different topLevelDestinationIds
        // list passed with an unchanged menu has no effect.
        if (this.menuResource == menuResource) return

        // The menu is inflated before the listener is added, because the listener checks items of
        // the current menu when it is called.
        setupBottomNavigationMenu(menuResource)
        setupBottomNavigationVisibility(topLevelDestinationIds)
    }

    fun setMenuBadgeVisibility(menuItemIdsToBadgeVisibility: Map<Int, Boolean>) {
        // getOrCreateBadge is used even when hiding, so a badge object exists for every id passed;
        // each gets an offset of 8 dp to the left and 2 dp down.
        menuItemIdsToBadgeVisibility.forEach { (menuItemId, isVisible) ->
            bottomNavigationView.getOrCreateBadge(menuItemId).apply {
                horizontalOffset = -ResourcesUtils.getPxByDp(BADGE_HORIZONTAL_OFFSET_IN_DP)
                verticalOffset = ResourcesUtils.getPxByDp(BADGE_VERTICAL_OFFSET_IN_DP)
                backgroundColor = ResourcesUtils.getColor(R.color.colorRed)
                this.isVisible = isVisible
            }
        }
    }

    fun setMenuItemVisibility(menuItemIdsToVisibility: Map<Int, Boolean>) {
        // Ids that are not in the current menu give null from findItem and are skipped.
        menuItemIdsToVisibility.forEach { (menuItemId, isVisible) ->
            bottomNavigationView.menu.findItem(menuItemId)?.isVisible = isVisible
        }
    }

    private fun setupBottomNavigationMenu(menuResource: Int) {
        this.menuResource = menuResource
        // inflateMenu adds to the existing items, so the menu is cleared first to avoid duplicates
        // from the previous resource.
        bottomNavigationView.menu.clear()
        bottomNavigationView.inflateMenu(menuResource)
    }

    private fun setupBottomNavigationVisibility(topLevelDestinationIds: List<Int>) {
        onDestinationChangedListener?.let { navController.removeOnDestinationChangedListener(it) }
        navController.addOnDestinationChangedListener(
            NavController.OnDestinationChangedListener { _, destination, _ ->
                val destinationId = defineDestinationId(destination)
                // A null id, from a dialog with no previous entry, is never in the list, so the
                // bar is hidden.
                setBottomNavigationVisibility(topLevelDestinationIds.contains(destinationId))
                setMenuItemCheckedIfNeed(destination)
                sendAnalyticsByDestinationId(destinationId)
            }.also { onDestinationChangedListener = it },
        )
    }

    // For a dialog, the screen below it in the back stack decides the state of the navigation bar
    private fun defineDestinationId(destination: NavDestination): Int? = if (destination.isDialog()) {
        navController.previousBackStackEntry?.destination?.id
    } else {
        destination.id
    }

    private fun setBottomNavigationVisibility(isVisible: Boolean) {
        bottomNavigationView.isVisible = isVisible
    }

    private fun sendAnalyticsByDestinationId(destinationId: Int?) {
        // Destinations without a case here send no event; the event is sent on every destination
        // change that lands on one of these ids.
        when (destinationId) {
            R.id.dashboardFragment -> NavigationMenuAnalytics.sendDashboardMenuEvent()
            R.id.mapFragment -> NavigationMenuAnalytics.sendFuelMapMenuEvent()
            R.id.transportationsTabsFragment -> NavigationMenuAnalytics.sendMyTransportationsMenuEvent()
            R.id.userResourcesFragment -> NavigationMenuAnalytics.sendMyTransportsMenuEvent()
            R.id.searchFragment -> NavigationMenuAnalytics.sendSearchCargoMenuEvent()
            R.id.user_profile_fragment -> NavigationMenuAnalytics.sendUserProfileMenuEvent()
        }
    }

    /**
     * An item is checked when its id equals the destination or any graph containing it, so an item
     * with a nested graph id stays checked for every screen inside that graph.
     */
    private fun setMenuItemCheckedIfNeed(destination: NavDestination) {
        with(bottomNavigationView.menu) {
            (0 until size()).forEach { i ->
                val menuItem = getItem(i)
                if (destination.matchDestination(menuItem.itemId)) {
                    menuItem.isChecked = true
                }
            }
        }
    }

    /**
     * The returned Boolean tells the view whether to show the item as selected; tapping the item
     * of the current destination keeps it selected without navigating.
     */
    private fun onMenuItemSelectedListener(itemId: Int): Boolean {
        if (navController.currentDestination?.id == itemId) return true

        // The tab shown is the screen at the bottom of the back stack, just above main_navigation.
        val shownTabId = navController.currentBackStack.value.getOrNull(1)?.destination?.id

        // Every tab switch pops up to main_navigation, launches single-top and restores saved
        // state. Leaving for another tab saves its back stack; tapping the current tab again
        // returns it to its root.
        val options =
            NavOptions.Builder()
                .setPopUpTo(R.id.main_navigation, inclusive = false, saveState = shownTabId != itemId)
                .setLaunchSingleTop(true)
                .setRestoreState(true)
                .build()

        // Any exception from navigate, such as an id with no destination, gives false, so the item
        // is not shown as selected.
        return runCatching {
            navController.navigate(itemId, null, options)

            // True only if the tab now shown, or a graph containing it, has the item's id.
            navController.currentBackStack.value.getOrNull(1)?.destination?.matchDestination(itemId) == true
        }.getOrDefault(false)
    }

    /**
     * hierarchy walks from this destination up through its parent graphs.
     */
    private fun NavDestination.matchDestination(@IdRes destinationId: Int): Boolean {
        return hierarchy.any { it.id == destinationId }
    }
}
