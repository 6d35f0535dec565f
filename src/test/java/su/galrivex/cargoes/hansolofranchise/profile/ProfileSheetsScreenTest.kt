package su.galrivex.cargoes.hansolofranchise.profile

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.views.rating_bar.RatingBar
import su.galrivex.cargoes.hansolofranchise.park.got
import su.galrivex.cargoes.hansolofranchise.testing.AppScreens
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton

/** The profile's sheets whose button stays off until the user has chosen: reached from the app's start, tapped as a finger taps. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
class ProfileSheetsScreenTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)
    private val screens = AppScreens(session)

    @After
    fun closeApp() = screens.close()

    /** Touches the middle of [view] through its window, as a finger does: a disabled view takes the touch and does nothing. */
    private fun touch(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, it, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
    }

    /** Gives a request the tap may have started the time to reach the stand-in, and the app the time to take its answer. */
    private fun settle() = repeat(5) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }

    private fun button(id: Int) = screens.views().filterIsInstance<ProgressingButton>().first { it.id == id && it.isShown }.button

    private fun openProfile(item: String) {
        session.backend.db().getAsJsonArray("users")[0].asJsonObject.addProperty("_news", true)
        screens.start()
        screens.seen("П-2001")
        screens.click("Профиль")
        screens.click(item)
    }

    /** J95: "Подключить Telegram" opens Telegram only once the consent box is ticked; a rotation after ticking keeps the consent text. */
    @Test
    fun telegramOpensOnlyWithConsent() {
        val browser = ComponentName("browser.example", "browser.example.Browser")
        shadowOf(session.app.packageManager).run {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        }
        openProfile("Подписки и уведомления")
        screens.tapView("Подключить Telegram")
        screens.at(R.id.telegramConnectingBottomSheetFragment)
        screens.seen("Подписываясь на новости, я соглашаюсь с")
        touch(button(R.id.telegram_connect_button))
        settle()
        assertEquals(emptyList<Any>(), session.backend.got("GET", "telegram-connection-link"))

        touch(screens.views().first { it.id == R.id.contact_policy_checkbox })
        screens.idleUntil({ "connect button on" }) { button(R.id.telegram_connect_button).isEnabled }
        screens.app.recreate()
        screens.seen("Подписываясь на новости, я соглашаюсь с политикой обработки данных")
        touch(button(R.id.telegram_connect_button))
        val started = mutableListOf<Intent>()
        screens.idleUntil({ "Telegram opened: $started" }) {
            started += generateSequence { shadowOf(screens.main).nextStartedActivity }
            started.any { it.action == Intent.ACTION_VIEW }
        }
        assertEquals("t.me", started.single { it.action == Intent.ACTION_VIEW }.data?.host)
    }

    /** J97: "Оценить" sends nothing until a star is chosen; with five stars the rating is sent and the suggestion screen follows. */
    @Test
    fun rateAppWaitsForAStar() {
        openProfile("Оценка приложения")
        screens.at(R.id.rateAppFragment)
        screens.seen("Оценить")
        touch(button(R.id.rate_button))
        settle()
        assertEquals(emptyList<Any>(), session.backend.got("POST", "apps/ratings") + session.backend.got("POST", "apps/ratings/skip"))
        screens.at(R.id.rateAppFragment)

        touch(screens.views().filterIsInstance<RatingBar>().first().getChildAt(4))
        screens.idleUntil({ "rate button on" }) { button(R.id.rate_button).isEnabled }
        touch(button(R.id.rate_button))
        screens.at(R.id.suggestImprovementsFragment)
        assertEquals(5, session.backend.db().getAsJsonArray("ratings").last().asJsonObject["rating"].asInt)
    }
}
