/*
 * Hides the popup menu by setting its visibility flag to false, whatever its current value.
 */
package su.galrivex.cargoes.hansolofranchise.ui.notifications_groups.screens.subgroup

import androidx.compose.runtime.MutableState

@Suppress("FunctionName", "NOTHING_TO_INLINE")
private class NotificationsSubgroupMenuDismiss(private val showPopupMenu: MutableState<Boolean>) : () -> Unit {
override fun invoke() { showPopupMenu.value = false }
}
