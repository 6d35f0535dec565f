/*
 * Exposes creation of the filters view model factory as a function value.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.filters

import androidx.lifecycle.ViewModelProvider

/**
 * Creates factory for [FiltersViewModel].
 */
internal object FiltersViewModelFactoryProvider : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = FiltersViewModelFactory()
}

/**
 * Typed as a bare function, and each call builds a fresh factory instance.
 */
internal val filtersViewModelFactory: () -> ViewModelProvider.Factory = FiltersViewModelFactoryProvider
