package su.galrivex.cargoes.hansolofranchise.utils

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration

/**
 * Keeps the action bar in step with the destination: its label as title, and the Up arrow on
 * every destination that is not top level, and always on the inner-level ones.
 */
object CustomNavigationUI {

    fun setupActionBarWithNavController(
        activity: AppCompatActivity,
        navController: NavController,
        configuration: AppBarConfiguration,
        actionBar: ActionBar?,
        innerLevelDestinationIds: List<Int>,
        topLevelDestinationIds: List<Int>
    ) {
        actionBar ?: return
        navController.addOnDestinationChangedListener { _, destination, _ ->
            destination.label?.let { actionBar.title = it }
            val isTopLevel = destination.id in topLevelDestinationIds ||
                destination.id in configuration.topLevelDestinations
            actionBar.setDisplayHomeAsUpEnabled(!isTopLevel || destination.id in innerLevelDestinationIds)
        }
    }
}
