/*
 * Flips the popup menu's visibility flag on each call, so one handler both opens a closed menu and
 * closes an open one.
 */
package su.galrivex.cargoes.hansolofranchise.ui.notifications_groups.screens.subgroup

import androidx.compose.runtime.MutableState

@Suppress("FunctionName", "NOTHING_TO_INLINE")
private class NotificationsSubgroupMenuToggle(private val showPopupMenu: MutableState<Boolean>) : () -> Unit {
override fun invoke() { 
                    showPopupMenu.value = !showPopupMenu.value
             }
}
