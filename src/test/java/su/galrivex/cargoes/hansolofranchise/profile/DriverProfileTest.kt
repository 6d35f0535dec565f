/*
 * Checks the profile view model for an account signed in as DRIVER. The account is marked
 * driver-only and gets a news subscription instead of the platform services, and turning news on
 * reaches the backend's user record. Preload data is loaded first, with the call blocking until it
 * finishes, before the view model is built.
 */
package su.galrivex.cargoes.hansolofranchise.profile

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import su.galrivex.cargoes.hansolofranchise.auth.data.preload_data.IPreloadDataRepository
import su.galrivex.cargoes.hansolofranchise.reports.idleUntil
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.ui.profile.ProfileViewModel
import su.galrivex.cargoes.hansolofranchise.ui.profile.ProfileViewModelFactory

@RunWith(RobolectricTestRunner::class)
class DriverProfileTest {

    @get:Rule val session = SignedInSession(SignedInSession.DRIVER)

    /** J90: a pure driver gets the news toggle instead of the services, and the toggle reaches the server. */
    @Test
    fun driverNewsToggle() {
        // session.app.dependency is cast to the preload repository, and runBlocking waits for the
        // suspending preloadData to finish.
        runBlocking { (session.app.dependency as IPreloadDataRepository).preloadData() }
        val vm = ProfileViewModelFactory().create(ProfileViewModel::class.java)
        assertTrue(idleUntil { vm.screenState.value.isDriverOnly && vm.screenState.value.newsSubscription != null })
        assertTrue(!vm.screenState.value.showPlatformServices)
        vm.onSubscribeChangeButtonChecked("news", true)
        // The driver is read as the second entry of the backend's users array.
        val driver = session.backend.db().getAsJsonArray("users")[1].asJsonObject
        // The test matches the serialized _subscriptions JSON as text, so it depends on key order
        // and on there being no spaces.
        assertTrue(idleUntil { driver["_subscriptions"].toString().contains("\"id\":\"news\",\"isSubscribed\":true") })
    }
}
