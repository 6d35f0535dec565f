/*
 * A suspend wrapper around the fragment's screen-state observation, for launching in coroutines.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.filters

internal suspend fun FiltersFragment.observeScreenStateBlock() = observeScreenState()
