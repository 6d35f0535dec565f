/*
 * Drives the rate-app screen: the view pushes star changes and button clicks in, and reads state
 * from screenStateFlow and one-off events from screenEventFlow. Every state change first copies
 * screenData, then republishes it as a Success state. Rating calls sendRating and, on a success
 * result, emits ShowSuggestImprovements. Closing, skipping or an error result all log a skip, ask
 * the model to skip the rating, and emit Close.
 */
package su.galrivex.cargoes.hansolofranchise.ui.rating.rate_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import org.joda.time.Period

import su.galrivex.cargoes.hansolofranchise.analytics.screens.feedback.FeedbackScreenAnalytics
import su.galrivex.cargoes.hansolofranchise.core.entities.rating.Rating
import su.galrivex.cargoes.hansolofranchise.core.entities.rating.RatingType
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.model.rating.RatingModel

internal class RateAppViewModel(
    private val ratingType: RatingType,
    private val period: Period?,
    private val ratingModel: RatingModel
) : ViewModel() {

    /**
     * The buffer is unlimited, so send never suspends, and events sent before the view collects
     * wait in order; receiveAsFlow hands each event to a single collector.
     */
    private val screenEventChannel = Channel<RateAppScreenEvent>(Channel.UNLIMITED)
    val screenEventFlow: Flow<RateAppScreenEvent>
        get() = screenEventChannel.receiveAsFlow()

    private val mutableScreenState = MutableStateFlow<RateAppScreenState>(
        RateAppScreenState.Success(RateAppScreenData())
    )
    val screenStateFlow: StateFlow<RateAppScreenState>
        get() = mutableScreenState.asStateFlow()

    private val analytics = FeedbackScreenAnalytics(ratingType, period)
    /**
     * Source of truth for the state: change it through copy, then call setSuccessScreenState so
     * the view sees the new value.
     */
    private var screenData = RateAppScreenData()

    fun onRatingChanged(rating: Int) {
        screenData = screenData.copy(rating = rating)
        setSuccessScreenState()
    }

    fun onCloseButtonClicked() {
        skipRateApp()
    }

    fun onRateButtonClicked() {
        analytics.sendFeedbackSetRatingClickEvent()
        rateApp()
    }

    fun onSkipButtonClicked() {
        skipRateApp()
    }

    private fun rateApp() {
        viewModelScope.launch {
            // The request is marked pending before the suspending call so the view can show it;
            // for example, rating 4 publishes Success(rating=4, isMakingRequest=true).
            screenData = screenData.copy(isMakingRequest = true)
            setSuccessScreenState()
            val result = ratingModel.sendRating(screenData.rating, ratingType)
            if (result is ExecutionResult.Success) {
                val rating = result.data
                showAppRated(rating)
            } else if (result is ExecutionResult.Error) {
                skipRateApp()
            }
        }
    }

    private fun showAppRated(rating: Rating) {
        sendScreenEvent(RateAppScreenEvent.ShowSuggestImprovements(rating))
    }

    private fun skipRateApp() {
        analytics.sendFeedbackSkipClickEvent()
        // The skip call runs in its own MainScope, not viewModelScope, so clearing the view model
        // after Close does not cancel it.
        MainScope().launch {
            ratingModel.skipRating(screenData.rating, ratingType)
        }
        sendCloseEvent()
    }

    private fun setSuccessScreenState() {
        mutableScreenState.value = RateAppScreenState.Success(screenData)
    }

    private fun sendCloseEvent() {
        sendScreenEvent(RateAppScreenEvent.Close)
    }

    private fun sendScreenEvent(event: RateAppScreenEvent) {
        viewModelScope.launch {
            screenEventChannel.send(event)
        }
    }
}
