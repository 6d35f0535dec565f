/*
 * Clears the shared dialog flag, then pops the top back-stack entry; a false result from
 * popBackStack is ignored.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.personal_info

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

class CloseDialogAndPopAction(
    private val navController: NavHostController,
    private val openDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        openDialog.value = false
        navController.popBackStack()
    }
}
