/*
 * Hides a dialog by writing false to its shared open flag.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.personal_info

import androidx.compose.runtime.MutableState

class CloseDialogAction(private val openDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        openDialog.value = false
    }
}
