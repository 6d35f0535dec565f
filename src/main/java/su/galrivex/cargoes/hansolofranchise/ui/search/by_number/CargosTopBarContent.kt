/*
 * Draws a flat top app bar with zero elevation, a dark-blue background and white content. Its
 * title is CargosTopBarTitle and its navigation icon is a CargosTopBarSlot built from the
 * fragment.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.by_number

import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ui.theme.colors

class CargosTopBarContent(private val fragment: CargosByNumberFragment) {
    @Composable
    operator fun invoke() {
        TopAppBar(
            elevation = 0.dp,
            backgroundColor = colors.base.darkBlue,
            contentColor = colors.base.white,
            title = { CargosTopBarTitle() },
            navigationIcon = { CargosTopBarSlot(fragment)() }
        )
    }
}
