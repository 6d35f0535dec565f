/*
 * Builds a new RateAppAvailabilityViewModelFactory on every call, for use as a ViewModel factory
 * producer.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargos

import androidx.lifecycle.ViewModelProvider.Factory
import su.galrivex.cargoes.hansolofranchise.ui.rating.rate_app_availability.RateAppAvailabilityViewModelFactory

internal object RateAppAvailabilityFactoryProvider : () -> Factory {

    override fun invoke(): Factory = RateAppAvailabilityViewModelFactory()
}
