/*
 * Goes back one screen in navController; when nothing can be popped, the fragment handles the back
 * press instead.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import androidx.navigation.NavHostController

class PopBackStackAction(
    private val navController: NavHostController,
    private val fragment: SingleAccountFragment,
) : () -> Unit {

    override fun invoke() {
        if (!navController.popBackStack()) fragment.onBackPressed()
    }

}
