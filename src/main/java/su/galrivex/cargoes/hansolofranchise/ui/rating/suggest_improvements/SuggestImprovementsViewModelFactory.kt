/*
 * Builds the suggest-improvements view model from navigation arguments, passing their type, period
 * and rating straight through and taking the rating model from provideModel.
 */
package su.galrivex.cargoes.hansolofranchise.ui.rating.suggest_improvements

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.rating.RatingModel

class SuggestImprovementsViewModelFactory(
    val navArgs: SuggestImprovementsFragmentArgs
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never consulted, so every request yields this view model cast to T.
        return SuggestImprovementsViewModel(
            ratingType = navArgs.type,
            period = navArgs.period,
            rating = navArgs.rating,
            ratingModel = provideModel<RatingModel>()
        ) as T
    }
}
