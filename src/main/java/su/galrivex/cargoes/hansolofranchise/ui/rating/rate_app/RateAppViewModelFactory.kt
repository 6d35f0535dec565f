/*
 * Builds RateAppViewModel from navigation arguments, taking the rating type and optional period
 * from navArgs and the RatingModel from the dependency providers. The requested modelClass is not
 * checked, and the result is cast unchecked to T.
 */
package su.galrivex.cargoes.hansolofranchise.ui.rating.rate_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.rating.RatingModel
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

internal class RateAppViewModelFactory(
    private val navArgs: RateAppFragmentArgs
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val model = RateAppViewModel(
            ratingType = navArgs.type,
            period = navArgs.period,
            ratingModel = provideModel<RatingModel>(provideDependency())
        )
        @Suppress("UNCHECKED_CAST")
        return model as T
    }
}
