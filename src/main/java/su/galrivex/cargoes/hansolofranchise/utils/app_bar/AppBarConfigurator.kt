/*
 * Sets up the activity's action bar with a NavController through CustomNavigationUI and remembers
 * which destinations were treated as top level, so screens can later ask whether they show a home
 * button. The object keeps this list as process-wide state. setupWithNavController should run
 * before any hasSupportHomeButton check: until then the list is empty and each check returns true.
 * Every setup call replaces the list rather than adding to it.
 */
package su.galrivex.cargoes.hansolofranchise.utils.app_bar

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.utils.CustomNavigationUI

object AppBarConfigurator {
    /**
     * These ids are merged into the top-level list at setup, so they are treated like top-level
     * screens even when the configuration does not name them.
     */
    private val withoutHomeButtonDestinationIds = listOf(R.id.cargoErrorFragment)
    /**
     * Handed to CustomNavigationUI as inner-level destinations, next to the merged top-level list.
     */
    private val innerLevelDestinationIds = listOf(
        R.id.transportationOperationDataInputFragment,
        R.id.transportationHistoryFragment,
        R.id.trailerTypesSelectionFragment,
        R.id.transportationsSearchResultFragment,
        R.id.cargoRequestCatalogSelectionFragment,
        R.id.transactionTypesSelectionFragment,
        R.id.catalogSelectionFragment,
        R.id.multiserviceRequestSentFragment,
        R.id.operationDetailsFragment,
        R.id.uploadDocumentsFragment
    )
    private var topLevelDestinations = listOf<Int>()

    fun setupWithNavController(
        activity: AppCompatActivity,
        navController: NavController,
        appBarConfiguration: AppBarConfiguration
    ) {
        // Example: if the configuration's top-level set is {mapFragment}, the list becomes
        // [cargoErrorFragment, mapFragment]. Any duplicate ids do not affect the `in` checks
        // below.
        topLevelDestinations = withoutHomeButtonDestinationIds + appBarConfiguration.topLevelDestinations
        CustomNavigationUI.setupActionBarWithNavController(
            activity = activity,
            navController = navController,
            configuration = appBarConfiguration,
            actionBar = activity.supportActionBar,
            innerLevelDestinationIds = innerLevelDestinationIds,
            topLevelDestinationIds = topLevelDestinations
        )
    }

    /**
     * With the list from that example this returns false, because mapFragment is top level; it
     * returns true when the map screen is not among the stored ids.
     */
    fun hasSupportHomeButtonInMap(): Boolean = R.id.mapFragment !in topLevelDestinations
    fun hasSupportHomeButtonInUserResources(): Boolean = R.id.userResourcesFragment !in topLevelDestinations
    fun hasSupportHomeButtonInProfile(): Boolean = R.id.user_profile_fragment !in topLevelDestinations
}
