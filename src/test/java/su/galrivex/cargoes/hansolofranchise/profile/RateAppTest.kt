/*
 * Robolectric tests of the app rating flow for a carrier session. rate() drives the real screens
 * from the profile through the star bar, the suggestion dialog and the sheet that follows, then
 * checks that no skip request reached the backend. goodRatingThanks also drives
 * RateAppAvailabilityViewModel directly: it checks that the prompt is offered before rating and
 * that nothing is emitted after. Native graphics and the tall screen qualifier apply to every test
 * in the class.
 */
package su.galrivex.cargoes.hansolofranchise.profile

import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.rating.RatingType
import su.galrivex.cargoes.hansolofranchise.core.views.rating_bar.RatingBar
import su.galrivex.cargoes.hansolofranchise.park.got
import su.galrivex.cargoes.hansolofranchise.reports.idleUntil
import su.galrivex.cargoes.hansolofranchise.reports.nextOf
import su.galrivex.cargoes.hansolofranchise.testing.AppScreens
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.ui.rating.rate_app_availability.RateAppAvailabilityEvent
import su.galrivex.cargoes.hansolofranchise.ui.rating.rate_app_availability.RateAppAvailabilityViewModel
import su.galrivex.cargoes.hansolofranchise.ui.rating.rate_app_availability.RateAppAvailabilityViewModelFactory
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
class RateAppTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    private val screens = AppScreens(session)

    @After
    fun closeApp() = screens.close()

    /** Rates the app from the profile as a user does: [stars] stars, "Оценить", a suggestion sent; closing the sheet that follows ([end]) shows the profile, and no skip is sent. */
    private fun rate(stars: Int, end: Int) {
        session.backend.db().getAsJsonArray("users")[0].asJsonObject.addProperty("_news", true)
        screens.start()
        // Waits until П-2001 is shown, so the dashboard has loaded before the profile tab is
        // clicked.
        screens.seen("П-2001")
        screens.click("Профиль")
        screens.click("Оценка приложения")
        screens.seen("Вам нравится приложение?")
        // Star children are zero-based, so stars = 5 clicks child 4 and stars = 3 clicks child 2
        // of the first RatingBar on screen.
        screens.views().filterIsInstance<RatingBar>().first().getChildAt(stars - 1).performClick()
        screens.tapView("Оценить")
        screens.seen("Что нам улучшить?")
        // The suggestion dialog is kept so the wait below can tell the next sheet from it by
        // identity.
        val suggest = ShadowDialog.getLatestDialog()
        // The text has leading and trailing spaces; goodRatingThanks expects the stored
        // description to be more cargos without them.
        suggest.findViewById<TextView>(R.id.message_edit_text).text = "  more cargos  "
        screens.tapView("Отправить")
        screens.at(end)
        // The wait ends only when the latest dialog is a different object from the suggestion
        // dialog and is showing.
        screens.idleUntil({ "the sheet after it" }) { ShadowDialog.getLatestDialog().let { it !== suggest && it.isShowing } }
        // The close button is a ProgressingButton, so the click goes to its inner button.
        ShadowDialog.getLatestDialog().findViewById<ProgressingButton>(R.id.close_button).button.performClick()
        screens.at(R.id.user_profile_fragment)
        // An empty list is expected: rating and then closing the sheet must not post a skip.
        assertEquals(emptyList<Any>(), session.backend.got("POST", "apps/ratings/skip"))
    }

    /** J97: the prompt is offered, a good rating thanks the user, and then it is no longer offered. */
    @Test
    fun goodRatingThanks() {
        val availability = RateAppAvailabilityViewModelFactory().create(RateAppAvailabilityViewModel::class.java)
        availability.onAppRateTriggered()
        // Before any rating, a trigger must emit ShowRateApp of type AppRating.
        assertEquals(RatingType.AppRating, (nextOf(availability.eventFlow) as RateAppAvailabilityEvent.ShowRateApp).type)

        rate(5, R.id.thankForRatingFragment)
        // The newest entry in the backend's ratings is taken as the one just sent.
        val rating = session.backend.db().getAsJsonArray("ratings").last().asJsonObject
        assertEquals("more cargos", rating["description"].asString)

        availability.onAppRateTriggered()
        // Waits for the second HEAD request on apps/ratings, the one made by this trigger.
        idleUntil { session.backend.got("HEAD", "apps/ratings").size == 2 }
        // No event may follow. nextOf gives null only after its idleUntil gives up, after 600
        // rounds with a 20 ms sleep in each, so this check takes at least 12 seconds.
        assertEquals(null, nextOf(availability.eventFlow))
    }

    /** J97: a low rating ends with "suggestion sent". */
    @Test
    fun lowRatingSendsSuggestion() {
        // A 3-star rating must end at suggestSentFragment, not at the thanks screen.
        rate(3, R.id.suggestSentFragment)
    }
}
