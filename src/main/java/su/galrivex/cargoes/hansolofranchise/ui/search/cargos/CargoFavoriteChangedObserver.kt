/*
 * Suspend callback that runs the fragment's observeCargoFavoriteChanged inside the caller's
 * coroutine.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargos

import kotlinx.coroutines.CoroutineScope

internal class CargoFavoriteChangedObserver(
    private val fragment: CargosFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.observeCargoFavoriteChanged()
    }
}
