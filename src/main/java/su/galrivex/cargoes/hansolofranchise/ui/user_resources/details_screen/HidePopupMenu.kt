/*
 * Closes a popup menu by writing false into its visibility state.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import androidx.compose.runtime.MutableState

internal fun MutableState<Boolean>.hidePopupMenu() { value = false }
