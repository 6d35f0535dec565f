/*
 * Singleton function value that builds a new CargosViewModelFactory on every call, typed as a
 * plain ViewModelProvider.Factory.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargos

import androidx.lifecycle.ViewModelProvider

internal object CargosViewModelFactoryProvider :
    () -> @JvmSuppressWildcards ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        CargosViewModelFactory()
}
