/*
 * Decides when to prompt for a rating by timing a search session and asking RatingModel whether
 * rating is allowed. The first filter change opens a session. Leaving search or a successful cargo
 * request stamps a trigger time and, if the session ran over five seconds, checks availability.
 * App-rating triggers check at once, with no session check. A positive answer becomes a
 * ShowRateApp event on eventFlow.
 */
package su.galrivex.cargoes.hansolofranchise.ui.rating.rate_app_availability

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.Seconds

import su.galrivex.cargoes.hansolofranchise.core.entities.rating.RatingType
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.model.rating.RatingModel

class RateAppAvailabilityViewModel(
    private val ratingModel: RatingModel,
) : ViewModel() {

    /**
     * The unlimited buffer means send never suspends, and events wait until the UI collects them;
     * receiveAsFlow hands each event to one collector only.
     */
    private val eventChannel = Channel<RateAppAvailabilityEvent>(capacity = Channel.UNLIMITED)
    val eventFlow: Flow<RateAppAvailabilityEvent>
        get() = eventChannel.receiveAsFlow()

    /**
     * Null means no open session. It is set by onFiltersChanged and cleared after a prompt of any
     * type other than AppRating is shown.
     */
    private var sessionStartTime: DateTime? = null
    private var triggerTime: DateTime? = null

    fun onAppRateTriggered() {
        checkRateAvailable(RatingType.AppRating)
    }

    fun onSearchLeave() {
        updateRatingType(RatingType.CargoSearchFailed)
    }

    fun onCargoRequestSucceed() {
        updateRatingType(RatingType.CargoSearchSuccessful)
    }

    fun onFiltersChanged() {
        if (sessionStartTime == null) {
            sessionStartTime = DateTime.now()
        }
    }

    private fun checkRateAvailable(type: RatingType) {
        viewModelScope.launch {
            val result = ratingModel.checkRateAvailable(type)
            // Failed results are ignored, so no event is sent and the session stays open.
            if (result is ExecutionResult.Success<*>) {
                onRateAppAvailabilityReceived(
                    isAvailable = result.data as Boolean,
                    ratingType = type,
                )
            }
        }
    }

    private fun updateRatingType(type: RatingType?) {
        if (sessionStartTime != null) {
            // The trigger time is stamped even when the type is null or the session turns out too
            // short.
            updateTriggerTime()

            if (type != null && isValidSession()) {
                checkRateAvailable(type)
            }
        }
    }

    private fun isValidSession(): Boolean {
        // The comparison is strict: a start at 0 s and a trigger at 5 s give false, while a
        // trigger at 6 s gives true.
        return Seconds.secondsBetween(sessionStartTime, triggerTime)
            .isGreaterThan(Seconds.seconds(5))
    }

    private fun updateTriggerTime() {
        triggerTime = DateTime.now()
    }

    private suspend fun onRateAppAvailabilityReceived(
        isAvailable: Boolean,
        ratingType: RatingType
    ) {
        if (!isAvailable) return

        // The period is taken before sessionStartTime is cleared, because it needs that start.
        // Both times are read when the result arrives, not when the check began.
        val period = Period(sessionStartTime, triggerTime)
        // AppRating keeps the session open, so a later search outcome can still prompt.
        if (ratingType != RatingType.AppRating) {
            sessionStartTime = null
        }

        eventChannel.send(RateAppAvailabilityEvent.ShowRateApp(ratingType, period))
    }

}
