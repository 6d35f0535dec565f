/*
 * Draws the filter icon for the top bar, with an optional badge that marks whether filters are
 * active.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen

import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.runtime.Composable
import ui.theme.colors

class TopBarBadge(private val hasFilters: Boolean) {

    @Composable
    operator fun invoke() {
        BadgedBox(
            badge = {
                if (hasFilters) {
                    Badge(
                        backgroundColor = colors.semantic.red
                    )
                }
            }
        ) {
            FilterTopBarIcon()
        }
    }
}
