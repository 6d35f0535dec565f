package su.galrivex.cargoes.hansolofranchise.profile

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import su.galrivex.cargoes.hansolofranchise.core.entities.rating.RatingType
import su.galrivex.cargoes.hansolofranchise.reports.idleUntil
import su.galrivex.cargoes.hansolofranchise.reports.nextOf
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.ui.rating.rate_app.RateAppFragmentArgs
import su.galrivex.cargoes.hansolofranchise.ui.rating.rate_app.RateAppScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.rating.rate_app.RateAppViewModel
import su.galrivex.cargoes.hansolofranchise.ui.rating.rate_app.RateAppViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.rating.rate_app_availability.RateAppAvailabilityEvent
import su.galrivex.cargoes.hansolofranchise.ui.rating.rate_app_availability.RateAppAvailabilityViewModel
import su.galrivex.cargoes.hansolofranchise.ui.rating.rate_app_availability.RateAppAvailabilityViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.rating.suggest_improvements.SuggestImprovementsFragmentArgs
import su.galrivex.cargoes.hansolofranchise.ui.rating.suggest_improvements.SuggestImprovementsScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.rating.suggest_improvements.SuggestImprovementsViewModel
import su.galrivex.cargoes.hansolofranchise.ui.rating.suggest_improvements.SuggestImprovementsViewModelFactory

@RunWith(RobolectricTestRunner::class)
class RateAppTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    private fun rate(stars: Int): SuggestImprovementsScreenEvent? {
        val rateVm = RateAppViewModelFactory(RateAppFragmentArgs(RatingType.AppRating)).create(RateAppViewModel::class.java)
        rateVm.onRatingChanged(stars)
        rateVm.onRateButtonClicked()
        val rating = (nextOf(rateVm.screenEventFlow) as RateAppScreenEvent.ShowSuggestImprovements).rating
        val suggest = SuggestImprovementsViewModelFactory(SuggestImprovementsFragmentArgs(RatingType.AppRating, rating)).create(SuggestImprovementsViewModel::class.java)
        suggest.onMessageChanged("  more cargos  ")
        suggest.onSendButtonClicked()
        return nextOf(suggest.screenEventFlow)
    }

    /** J97: the prompt is offered, a good rating thanks the user, and then it is no longer offered. */
    @Test
    fun goodRatingThanks() {
        val availability = RateAppAvailabilityViewModelFactory().create(RateAppAvailabilityViewModel::class.java)
        availability.onAppRateTriggered()
        assertEquals(RatingType.AppRating, (nextOf(availability.eventFlow) as RateAppAvailabilityEvent.ShowRateApp).type)

        assertEquals(SuggestImprovementsScreenEvent.ShowThankForRating, rate(5))
        val rating = session.backend.db().getAsJsonArray("ratings").last().asJsonObject
        assertEquals("more cargos", rating["description"].asString)

        availability.onAppRateTriggered()
        idleUntil { session.backend.calls().count { it["method"].asString == "HEAD" } == 2 }
        assertEquals(null, nextOf(availability.eventFlow))
    }

    /** J97: a low rating ends with "suggestion sent". */
    @Test
    fun lowRatingSendsSuggestion() {
        assertEquals(SuggestImprovementsScreenEvent.ShowSuggestSent, rate(3))
    }
}
