package su.galrivex.cargoes.hansolofranchise.search

import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.testing.AppScreens
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.utils.services.FirebaseCloudMessagingService

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
class FoundRequestsPushTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    private val app = AppScreens(session)

    @After
    fun close() = app.close()

    /** Starts the app, receives a push matching [cargoId] and taps its notification, as a user does. */
    private fun openMatchesPush(cargoId: String) {
        app.start()
        app.at(R.id.dashboardFragment)
        val data = mapOf("id" to "n-1", "itemId" to "n-1", "ItemType" to "OrderPlacementMatches", "title" to "Найден груз", "OrderPlacementMatches" to "[\"$cargoId\"]")
        Robolectric.buildService(FirebaseCloudMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))
        val shown = shadowOf(session.app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        app.app.newIntent(shadowOf(shown.contentIntent).savedIntent)
        app.at(R.id.foundRequestsFragment)
    }

    /** J85, J33: a push listing the matched cargos is shown; its tap opens the matched cargos and marks its notification read. */
    @Test
    fun matchesPushOpensFoundCargos() {
        openMatchesPush("cargo-1")
        app.seen("Г-1001")
        val notification = session.backend.db()["notifications"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == "n-1" }
        app.idleUntil({ "n-1 read" }) { notification["wasRead"].asBoolean }
    }

    /** J85: a push whose matched cargo is gone opens the matched cargos on "Заявки не найдены". */
    @Test
    fun matchesPushWithNoCargosShowsNotFound() {
        openMatchesPush("cargo-404")
        app.seen("Заявки не найдены")
    }
}
