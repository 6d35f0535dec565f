/*
 * Flips a popup menu's visibility: open becomes closed and closed becomes open.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import androidx.compose.runtime.MutableState

internal fun MutableState<Boolean>.togglePopupMenu() { value = !value }
