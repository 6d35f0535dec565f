/*
 * Holds a reference to the generated binding's bind function, which maps a view to its binding.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details

import su.galrivex.cargoes.hansolofranchise.databinding.RequestDetailsTabsFragmentBinding

internal val requestDetailsTabsFragmentBinder = RequestDetailsTabsFragmentBinding::bind
