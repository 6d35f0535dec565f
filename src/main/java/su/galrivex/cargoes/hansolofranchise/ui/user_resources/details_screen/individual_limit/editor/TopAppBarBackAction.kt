/*
 * Top app bar back action that pops the current destination off the navigation back stack.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.editor

import androidx.navigation.NavHostController

internal class TopAppBarBackAction(private val navController:NavHostController) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
