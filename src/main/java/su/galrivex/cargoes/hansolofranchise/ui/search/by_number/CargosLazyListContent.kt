/*
 * Builds the cargo list's lazy column body. It reads the cargos from the screen state, adds one
 * CargoItemView per cargo and sends that cargo's favorite and item clicks to the fragment.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.by_number

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.Cargo
import su.galrivex.cargoes.hansolofranchise.ui.views.CargoItemView

class CargosLazyListContent(
    private val state: CargosScreenData,
    private val fragment: CargosByNumberFragment
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        val cargos: List<Cargo> = state.cargos
        // No key is passed, so rows are identified by position, and an empty list draws no rows.
        lazyColumn.items(cargos) { cargo ->
            CargoItemView(
                cargo,
                state.isPriceWithoutVat,
                fragment.isAllowFavorites,
                { fragment.onFavoriteClicked(cargo) },
                { fragment.onCargoClicked(cargo) }
            )
        }
    }
}
