/*
 * Runs sign-in by phone and SMS code through the app's IAuthRepository against a BackendServer.
 * The server is started with each test instance and stopped after each test. The repository is
 * pointed at the server before any request. The tests read the code the server issued, or check
 * how each refusal maps to an ActionType.
 */
package su.galrivex.cargoes.hansolofranchise.auth

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import su.galrivex.cargoes.hansolofranchise.application.App
import su.galrivex.cargoes.hansolofranchise.auth.data.IAuthRepository
import su.galrivex.cargoes.hansolofranchise.auth.data.api.AuthError.ActionType
import su.galrivex.cargoes.hansolofranchise.auth.data.api.AuthMode

/** J02: sign-in by phone and SMS code through the app's repository, client stack and the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    /**
     * JUnit builds a class instance per test method, so each test starts its own server.
     */
    private val backend = BackendServer.start()
    private val auth = ApplicationProvider.getApplicationContext<App>().dependency as IAuthRepository

    init {
        auth.setGlobalUrl(backend.baseUrl().removePrefix("http://").trimEnd('/'), false)
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun codeFromSmsSignsIn() = runBlocking {
        assertTrue(auth.requestVerificationCode(CARRIER).isSuccess)
        // lastCode returns the code the server issued to that phone.
        val code = backend.lastCode(CARRIER)
        assertNotNull(code)

        assertTrue(auth.login(CARRIER, code, AuthMode.Default).isSuccess)
    }

    @Test
    fun wrongCodeIsRefused() = runBlocking {
        auth.requestVerificationCode(CARRIER)
        // Picks whichever of two codes differs from the issued one, so the login attempt is
        // certain to be wrong.
        val wrong = if (backend.lastCode(CARRIER) == "0000") "1111" else "0000"

        val result = auth.login(CARRIER, wrong, AuthMode.Default)

        assertFalse(result.isSuccess)
        assertNotNull(result.error)
    }

    /** J03, J06, J07: the stand-in's 422 codes reach the screens that handle them. */
    @Test
    fun refusedCodeRequestsMapToTheirActions() = runBlocking {
        assertEquals(ActionType.SHOW_USER_NOT_REGISTERED, auth.requestVerificationCode("79990000000").error?.actionType)
        // A refused request leaves no code issued for that phone.
        assertEquals(null, backend.lastCode("79990000000"))
        assertEquals(ActionType.SHOW_USER_NOT_SUPPORTED, auth.requestVerificationCode("79000000004").error?.actionType)
        assertEquals(ActionType.SHOW_BLOCKING_DIALOG, auth.requestVerificationCode("79000000003").error?.actionType)

        assertTrue(auth.requestVerificationCode(CARRIER).isSuccess)
        // A second request right after a successful one is refused as too early, with a positive
        // wait before the next resend.
        val resendTooEarly = auth.requestVerificationCode(CARRIER).error
        assertEquals(ActionType.UPDATE_CODE_RESEND_DATE, resendTooEarly?.actionType)
        assertTrue((resendTooEarly?.nextResendAfterSeconds ?: 0) > 0)
    }

    private companion object {
        /**
         * The phone of the carrier whose requests succeed in these tests.
         */
        const val CARRIER = "79000000001"
    }
}
