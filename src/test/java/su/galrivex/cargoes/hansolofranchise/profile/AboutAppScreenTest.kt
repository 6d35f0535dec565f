/*
 * Starts the app with native graphics on a fixed tall xhdpi screen as a carrier, goes to the
 * about-app screen and runs the push check from its menu. The token is delivered through the
 * messaging service and saved to preferences before the app starts, so the screen can show it. The
 * test then deletes the token from the carrier's user record on the backend. A second check
 * therefore fails and ends with the unknown-error toast.
 */
package su.galrivex.cargoes.hansolofranchise.profile

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.park.lastToast
import su.galrivex.cargoes.hansolofranchise.testing.AppScreens
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.utils.services.FirebaseCloudMessagingService
import su.galrivex.cargoes.hansolofranchise.utils.shared_preferences.PushTokenPreferences

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
class AboutAppScreenTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)
    /**
     * These screens are closed after each test by closeApp.
     */
    private val screens = AppScreens(session)

    @After
    fun closeApp() = screens.close()

    /** J96: Профиль → "О приложении" shows the app's info, and its menu's push check validates the token with the server and renews one the server does not know. */
    @Test
    fun aboutAppShowsInfoAndChecksPush() {
        // The service is built and created, and onNewToken then receives the token the way a new
        // FCM token is delivered.
        Robolectric.buildService(FirebaseCloudMessagingService::class.java).create().get().onNewToken("fcm-token-3")
        screens.idleUntil({ "token saved" }) { PushTokenPreferences.getPushToken() == "fcm-token-3" }
        screens.start()
        screens.seen("Подписаться на новости")
        // The news dialog shown at start is dismissed with back so that the dashboard is reached.
        ShadowDialog.getLatestDialog().onBackPressed()
        screens.at(R.id.dashboardFragment)
        screens.click("Профиль")
        screens.at(R.id.user_profile_fragment)
        screens.click("О приложении")
        screens.at(R.id.aboutApplicationFragment)
        screens.seen("Версия приложения")
        screens.seen("fcm-token-3")

        // The menu button is the clickable node with no text inside the top 200 px of the root
        // that lies furthest right.
        screens.tap("menu") { o -> screens.clickables(o).filter { it.config.getOrNull(SemanticsProperties.Text) == null && it.boundsInRoot.top < 200f }.maxByOrNull { it.boundsInRoot.left } }
        screens.click("Проверить уведомления")
        // The check counts as sent once any recorded call path ends with validate-token.
        screens.idleUntil({ "validate-token" }) { session.backend.calls().any { it["path"].asString.endsWith("validate-token") } }
        screens.idleUntil({ "loader" }) { !screens.loaderShown() }
        screens.seen("fcm-token-3")

        // The server no longer knows the token: the check deletes it and asks Firebase for a new one, which Firebase here has none to give.
        session.backend.db().getAsJsonArray("users").map { it.asJsonObject }.first { it["phone"].asString == SignedInSession.CARRIER }.remove("_pushToken")
        screens.tap("menu") { o -> screens.clickables(o).filter { it.config.getOrNull(SemanticsProperties.Text) == null && it.boundsInRoot.top < 200f }.maxByOrNull { it.boundsInRoot.left } }
        screens.click("Проверить уведомления")
        screens.idleUntil({ "toast" }) { lastToast() != null }
        // The failed renewal surfaces as the generic unknown_error string.
        assertEquals(session.app.getString(R.string.unknown_error), lastToast())
    }
}
