/*
 * Checks the signed-in session's lifecycle against the backend: logout, keep-alive on navigation,
 * refresh of an expired access token, role reload on a forbidden answer, and the force-update
 * state. Model calls run through offMain and return their results. Assertions read KeyValueStore
 * and the backend's call log, filtered by path.
 */
package su.galrivex.cargoes.hansolofranchise.auth

import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import su.galrivex.cargoes.hansolofranchise.core.entities.user.UserRole
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.updater.ApplicationUpdateType
import su.galrivex.cargoes.hansolofranchise.core.updater.IUpdateChecker
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.dashboard.DashboardModel
import su.galrivex.cargoes.hansolofranchise.model.user.UserModel
import su.galrivex.cargoes.hansolofranchise.router.IAppRouter
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.testing.collected
import su.galrivex.cargoes.hansolofranchise.testing.idleUntil
import su.galrivex.cargoes.hansolofranchise.testing.offMain
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.KeyValueStore
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency
import su.galrivex.cargoes.hansolofranchise.utils.user_session.UserNavigationTracker
import su.galrivex.cargoes.hansolofranchise.utils.user_session.UserSessionModel

@RunWith(RobolectricTestRunner::class)
class SessionTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    private fun calls(path: String) = session.backend.calls().filter { it["path"].asString == path }

    /** J08: logout revokes the refresh token remotely and clears the local session. */
    @Test
    fun logoutRevokesAndClears() {
        // !! assumes the session rule left a refresh token stored.
        val refresh = KeyValueStore.getRefreshToken()!!
        offMain { session.auth.logout() }

        assertFalse(KeyValueStore.isAuthenticated())
        // single() throws unless exactly one revoke was sent; its body must carry the refresh
        // token read before logout.
        assertTrue(calls("api/v1/auth/revoke").single()["body"].asString.contains(refresh))
    }

    /** J09: a screen change sends keep-alive with the client headers and the session id. */
    @Test
    fun navigationKeepsSessionAlive() {
        // The user session must be started before navigation is tracked so keep-alive has an id to
        // send.
        offMain { provideModel<UserSessionModel>().startUserSession() }
        // ComposeNavigator is added so the graph below can use composable destinations.
        val nav = NavHostController(session.app).apply { navigatorProvider.addNavigator(ComposeNavigator()) }
        // The tracker is set up before the graph exists, so the start destination is already
        // watched.
        UserNavigationTracker.setup(nav, isFirstLaunch = false)
        nav.graph = nav.createGraph("first") { composable("first") {}; composable("second") {} }
        // Moving from "first" to "second" is the screen change that triggers keep-alive.
        nav.navigate("second")
        idleUntil { calls("api/v1/sessions/KeepAlive").isNotEmpty() }

        val headers = calls("api/v1/sessions/KeepAlive").single()["headers"].asJsonObject
        assertEquals("Bearer ${KeyValueStore.accessToken}", headers["authorization"].asString)
        // The session header must equal the id the session model holds.
        assertEquals(offMain { provideModel<UserSessionModel>().getUserSession() }, headers["x-user-session"].asString)
        // The header's name is the failure message, so a missing header is named.
        for (h in listOf("x-device-id", "x-client-version", "x-client-time", "x-mobileosversion", "x-app-id")) assertTrue(h, headers.has(h))
    }

    /** J10: an expired access token is refreshed once and the request retried. */
    @Test
    fun expiredTokenIsRefreshed() {
        val old = KeyValueStore.accessToken
        // With false, the expired token can still be refreshed, unlike the refused case.
        session.backend.expireTokens(false)

        // The original request succeeds after the refresh and retry.
        assertTrue(offMain { provideModel<UserModel>().getAccountBalance() } is ExecutionResult.Success)
        // A new access token was stored, and exactly one refresh call was made.
        assertNotEquals(old, KeyValueStore.accessToken)
        assertEquals(1, calls("api/v1/auth/refresh").size)
    }

    /** J11: a 403 re-reads the user's roles and opens the dashboard with the explanation. */
    @Test
    fun forbiddenRefreshesRoles() {
        // Roles are preloaded first, so the later read shows a reload rather than a first load.
        preload()
        val router = RecordingRouter()
        provideDependency<IAppRouter>().value.activityRouter = router
        // The backend now grants the carrier only "Водитель".
        session.backend.setRoles(SignedInSession.CARRIER, "Водитель")

        offMain { provideModel<DashboardModel>().getCarrierDashboardData() }
        // The forbidden answer sent the router to the dashboard once, and the roles read back hold
        // only DRIVER.
        assertEquals(1, router.dashboard)
        assertEquals(listOf(UserRole.DRIVER), offMain { provideModel<UserModel>().getUserRoles() })
    }

    /** J12: a version below the required one turns on the force-update sheet and blocks guarded actions. */
    @Test
    fun oldVersionForcesUpdate() {
        val checker = provideDependency<IUpdateChecker>().value
        val types = checker.applicationUpdateTypeFlow.collected()
        // minRequired "9.0" puts the app's version below the required one.
        session.backend.db().getAsJsonObject("appVersion").addProperty("minRequired", "9.0")
        checker.checkAppVersionStatus()
        idleUntil { types.isNotEmpty() }

        assertEquals(ApplicationUpdateType.NEED_TO_UPDATE, types[0])
        var ran = false
        checker.blockedByForceUpdateAction { ran = true }
        // Under NEED_TO_UPDATE, the guarded action is blocked.
        assertFalse(ran)
    }
}
