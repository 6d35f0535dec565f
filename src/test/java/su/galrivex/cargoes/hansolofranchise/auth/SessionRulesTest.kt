/*
 * Checks what the app does when the backend refuses a token refresh, and how version checks react
 * to the appVersion record in the db. Test doubles for routing replace the app router's target so
 * that calls can be counted. Requests are inspected through the backend's call log, filtered by
 * path.
 */
package su.galrivex.cargoes.hansolofranchise.auth

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.updater.ApplicationUpdateType
import su.galrivex.cargoes.hansolofranchise.core.updater.IUpdateChecker
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.user.UserModel
import su.galrivex.cargoes.hansolofranchise.router.IAppRouter
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.testing.collected
import su.galrivex.cargoes.hansolofranchise.testing.idleUntil
import su.galrivex.cargoes.hansolofranchise.testing.offMain
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.KeyValueStore
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

@RunWith(RobolectricTestRunner::class)
class SessionRulesTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    /**
     * Keeps only the logged calls whose path matches exactly.
     */
    private fun calls(path: String) = session.backend.calls().filter { it["path"].asString == path }

    /** J10, J08: a refused refresh (422) is not retried and signs out locally, without the remote revoke. */
    @Test
    fun refusedRefreshSignsOut() {
        val router = RecordingRouter()
        // Installs the counting router as the app router's target so a logout can be seen.
        provideDependency<IAppRouter>().value.activityRouter = router
        // With true, the refresh itself is refused, as this test's assertions show.
        session.backend.expireTokens(true)

        // offMain runs the request off the main thread and returns its result.
        assertTrue(offMain { provideModel<UserModel>().getAccountBalance() } is ExecutionResult.Error)
        assertFalse(KeyValueStore.isAuthenticated())
        assertEquals(1, router.loggedOut)
        // Exactly one refresh attempt means the refused refresh was not retried.
        assertEquals(1, calls("api/v1/auth/refresh").size)
        assertTrue(calls("api/v1/auth/revoke").isEmpty())
    }

    /** J12: the update reminder comes once per timeout, an unsupported version must update, guarded actions still run. */
    @Test
    fun versionStatuses() {
        val checker = provideDependency<IUpdateChecker>().value
        // Collection starts before any check so every emitted update type is kept.
        val types = checker.applicationUpdateTypeFlow.collected()
        val version = session.backend.db().getAsJsonObject("appVersion")
        version.addProperty("minRequired", "0.1")
        // minRequired "0.1" stays below the app's version, while actual "3.0.0" lies above it, so
        // only a reminder is due.
        version.addProperty("actual", "3.0.0")
        checker.checkAppVersionStatus()
        idleUntil { types.isNotEmpty() }
        checker.checkAppVersionStatus()
        // The second check reaches the backend, but it must not emit a second reminder within the
        // timeout.
        idleUntil { calls("api/v1/appversion").size == 2 }
        // Idles ten times with 30 ms pauses so that a late second reminder would have time to
        // appear in types.
        repeat(10) { idleUntil { true }; Thread.sleep(30) }

        // Raising minSupported to "9.0" makes the third check demand an update.
        version.addProperty("minSupported", "9.0")
        checker.checkAppVersionStatus()
        idleUntil { types.size == 2 }
        assertEquals(listOf(ApplicationUpdateType.RECOMMEND_TO_UPDATE, ApplicationUpdateType.MUST_TO_UPDATE), types)
        var ran = false
        // Under MUST_TO_UPDATE, the guarded action still runs.
        checker.blockedByForceUpdateAction { ran = true }
        assertTrue(ran)
    }
}
