/*
 * Checks the phone-entry and demo screens' view models for a session without a signed-in user,
 * plus dev mode reached by tapping the version text. Events are gathered with collected(), from
 * the channel or through receiveAsFlow. Collection starts before the action that emits the events.
 * idleUntil then runs until the list fills.
 */
package su.galrivex.cargoes.hansolofranchise.auth

import kotlinx.coroutines.flow.receiveAsFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import su.galrivex.cargoes.hansolofranchise.auth.demo_screen.DemoScreenEvent
import su.galrivex.cargoes.hansolofranchise.auth.demo_screen.DemoScreenViewModel
import su.galrivex.cargoes.hansolofranchise.auth.demo_screen.DemoScreenViewModelFactory
import su.galrivex.cargoes.hansolofranchise.auth.input_phone_screen.AuthPhoneInputScreenEvent
import su.galrivex.cargoes.hansolofranchise.auth.input_phone_screen.AuthPhoneInputViewModel
import su.galrivex.cargoes.hansolofranchise.auth.input_phone_screen.AuthPhoneInputViewModelFactory
import su.galrivex.cargoes.hansolofranchise.core.enums.Region
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.testing.collected
import su.galrivex.cargoes.hansolofranchise.testing.idleUntil
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.KeyValueStore

@RunWith(RobolectricTestRunner::class)
class AuthScreensTest {

    /**
     * null is passed where other tests give the user's phone number.
     */
    @get:Rule val session = SignedInSession(null)

    /**
     * Each call builds a fresh phone-entry view model.
     */
    private fun phoneScreen() = AuthPhoneInputViewModelFactory().create(AuthPhoneInputViewModel::class.java)

    /** J04: the chosen region clears the phone and sets the number's prefix and length. */
    @Test
    fun regionChoiceSetsPhoneFormat() {
        val vm = phoneScreen()
        val events = vm.eventChannel.collected()
        vm.onPhoneChanged("9001234567")
        // Changing region drops the number typed for the previous one, as the next line asserts.
        vm.onRegionChanged(Region.Belarus)
        assertNull(vm.stateFlow.value.phone)

        // The number is typed with Belarus's 375 code and separators; the stored phone keeps only
        // the nine digits after the code.
        vm.onPhoneChanged("375 29 123-45-67")
        assertEquals("291234567", vm.stateFlow.value.phone)
        vm.onAgreementChecked(true)
        // The agreement is checked first so the login click proceeds.
        vm.onLoginButtonClicked()
        idleUntil { events.isNotEmpty() }
        // The event carries the code and the local digits joined: "375" + "291234567".
        assertEquals(AuthPhoneInputScreenEvent.UserNotRegistered("375291234567"), events[0])
    }

    /** J05: an unregistered user signs in as a demo carrier. */
    @Test
    fun demoCarrierSignsIn() {
        val vm = DemoScreenViewModelFactory("79990000000").create(DemoScreenViewModel::class.java)
        // receiveAsFlow turns the demo screen's channel into a flow that collected() can gather.
        val events = vm.eventChannel.receiveAsFlow().collected()
        vm.onTransporterButtonClick()
        idleUntil { events.isNotEmpty() }

        assertEquals(DemoScreenEvent.OpenDashboard, events[0])
        assertTrue(KeyValueStore.isAuthenticated())
        // The sign-in request's body must name the AnonymousCarrier role.
        assertTrue(session.backend.calls().any { it["body"].asString.contains("\"AnonymousCarrier\"") })
    }

    /** J14: nine quick taps on the version turn dev mode on; requests then carry X-Support. */
    @Test
    fun versionTapsTurnOnDevMode() {
        val vm = phoneScreen()
        // Six quick taps leave dev mode off; three more, nine in all, turn it on.
        repeat(6) { vm.onVersionTextClicked() }
        assertFalse(KeyValueStore.isDevMode())
        repeat(3) { vm.onVersionTextClicked() }
        assertTrue(KeyValueStore.isDevMode())

        vm.onAgreementChecked(true)
        vm.onPhoneChanged("9000000001")
        vm.onLoginButtonClicked()
        idleUntil { session.backend.calls().isNotEmpty() }
        // The first request after dev mode is on must carry the x-support header with this value.
        assertEquals("1.0.0", session.backend.calls()[0]["headers"].asJsonObject["x-support"].asString)
    }
}
