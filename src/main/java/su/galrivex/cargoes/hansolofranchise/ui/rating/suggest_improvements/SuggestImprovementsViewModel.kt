/*
 * Holds the state of the suggest-improvements screen and sends the user's written feedback for a
 * given rating. The fragment pushes text through onMessageChanged and observes screenStateFlow for
 * the message and the request flag. It also collects screenEventFlow for one-off navigation.
 * screenData is the working copy, and each change is republished by wrapping it in a new Success
 * state. Analytics events are sent before the close and send actions do their work.
 */
package su.galrivex.cargoes.hansolofranchise.ui.rating.suggest_improvements

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.joda.time.Period
import su.galrivex.cargoes.hansolofranchise.analytics.screens.feedback.FeedbackScreenAnalytics
import su.galrivex.cargoes.hansolofranchise.core.entities.rating.Rating
import su.galrivex.cargoes.hansolofranchise.core.entities.rating.RatingType
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.model.rating.RatingModel

class SuggestImprovementsViewModel(
    private val ratingType: RatingType,
    private val period: Period?,
    private val rating: Rating,
    private val ratingModel: RatingModel
) : ViewModel() {

    /**
     * With UNLIMITED capacity, send never suspends, and events emitted before the UI starts
     * collecting are buffered rather than dropped.
     */
    private val screenEventChannel =
        Channel<SuggestImprovementsScreenEvent>(Channel.UNLIMITED)

    private val mutableScreenState: MutableStateFlow<SuggestImprovementsScreenState> =
        MutableStateFlow(
            SuggestImprovementsScreenState.Success(SuggestImprovementsScreenData())
        )

    private val analytics = FeedbackScreenAnalytics(ratingType, period)

    /**
     * This is the source of truth for the screen content; mutableScreenState only ever holds a
     * Success wrapping its latest copy.
     */
    private var screenData = SuggestImprovementsScreenData()

    /**
     * receiveAsFlow hands each event to a single collector, so an event is consumed once even if
     * the fragment collects again.
     */
    val screenEventFlow: Flow<SuggestImprovementsScreenEvent>
        get() = screenEventChannel.receiveAsFlow()

    val screenStateFlow: StateFlow<SuggestImprovementsScreenState>
        get() = mutableScreenState.asStateFlow()

    /**
     * The raw text is stored untrimmed; trimming happens only when sending.
     */
    fun onMessageChanged(message: String) {
        screenData = screenData.copy(message = message)
        setSuccessScreenState()
    }

    fun onCloseScreenClicked() {
        analytics.sendFeedbackCloseClickEvent()
        sendScreenEvent(SuggestImprovementsScreenEvent.Close)
    }

    fun onSendButtonClicked() {
        analytics.sendFeedbackSendClickEvent()
        viewModelScope.launch {
            // The flag stays true after the call, because both results below end in a navigation
            // event.
            screenData = screenData.copy(isMakingRequest = true)
            setSuccessScreenState()

            // Trims surrounding whitespace, so "  nice app " becomes "nice app"; a message that
            // was never typed stays null and is passed on as null.
            val message = screenData.message?.trim()

            val response =
                ratingModel.sendRatingDescription(rating, ratingType, message)

            when (response) {
                is ExecutionResult.Success<Unit> -> handleSuccess()
                is ExecutionResult.Error -> sendCloseEvent()
            }
        }
    }

    private fun handleSuccess() {
        // A good app rating gets a thank-you screen, anything else the "suggestion sent" screen
        sendScreenEvent(
            if ((rating.rating ?: 0) >= MINIMUM_GOOD_RATING && ratingType == RatingType.AppRating) {
                // For example, rating 5 with AppRating gives this event. A null rating counts as
                // 0, so it gives ShowSuggestSent, and so does rating 4 with any other type.
                SuggestImprovementsScreenEvent.ShowThankForRating
            } else {
                SuggestImprovementsScreenEvent.ShowSuggestSent
            }
        )
    }

    private fun setSuccessScreenState() {
        mutableScreenState.value =
            SuggestImprovementsScreenState.Success(screenData)
    }

    private fun sendCloseEvent() {
        sendScreenEvent(SuggestImprovementsScreenEvent.Close)
    }

    private fun sendScreenEvent(event: SuggestImprovementsScreenEvent) {
        // The send runs in viewModelScope and is cancelled along with the ViewModel; because the
        // channel is unlimited, it does not wait for a collector.
        viewModelScope.launch { screenEventChannel.send(event) }
    }

    private companion object {

        /**
         * Ratings of 4 and above count as good, since handleSuccess compares with >=.
         */
        const val MINIMUM_GOOD_RATING = 4
    }
}
