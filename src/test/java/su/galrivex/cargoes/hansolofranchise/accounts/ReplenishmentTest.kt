/*
 * Starts the real app for a carrier with a fuel account and walks from the dashboard's top-up into
 * the replenishment screen. From there it drives that screen's view model directly.
 * SPaySdkApp.nextPaymentResult sets what the next SDK payment returns. Before it is set, the first
 * attempt ends Canceled. After it is set to Success, the next attempt ends Confirm.
 */
package su.galrivex.cargoes.hansolofranchise.accounts

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import spay.sdk.SPaySdkApp
import spay.sdk.api.PaymentResult
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.enums.ReplenishmentPayStatusType
import su.galrivex.cargoes.hansolofranchise.testing.AppScreens
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment.ReplenishmentFragment

/**
 * NATIVE graphics and a fixed tall screen let the views lay out and be found by their text.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
class ReplenishmentTest {

    /** The seed's carrier with the fuel account (no business account), whose dashboard shows the account's tile. */
    @get:Rule val session = SignedInSession("79000000005")

    /**
     * AppScreens runs the app for this session; close() must follow each test.
     */
    private val app = AppScreens(session)

    @After
    fun close() = app.close()

    /** J61, J63: the dashboard's fuel account tile tops up through SberPay; the screen shows what the SDK answered (not paid, then paid). */
    @Test
    fun sberPayOutcomeShown() {
        app.start()
        app.at(R.id.dashboardFragment)
        app.click("Пополнить")
        app.seen("SberPay")
        app.click("SberPay")
        // The nav host's child fragment manager holds the shown screen; !! throws if the nav host
        // fragment is not found.
        val screens = app.main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager
        // Waits until the replenishment screen is the primary navigation fragment before taking
        // its view model.
        app.idleUntil({ "replenishment screen" }) { screens.primaryNavigationFragment is ReplenishmentFragment }
        val vm = (screens.primaryNavigationFragment as ReplenishmentFragment).viewModel
        // The contract must be loaded before amount and email are entered.
        app.idleUntil({ "contract" }) { vm.screenStateFlow.value.serviceContract != null }
        vm.onAmountValueChanged("1000")
        vm.onEmailValueChanged("carrier@example.ru")
        vm.onReplenishClicked()
        // With no result set on the SDK, the payment ends Canceled.
        app.idleUntil({ "not paid" }) { vm.screenStateFlow.value.status == ReplenishmentPayStatusType.Canceled }
        SPaySdkApp.nextPaymentResult = PaymentResult.Success
        vm.onReplenishClicked()
        app.idleUntil({ "paid" }) { vm.screenStateFlow.value.status == ReplenishmentPayStatusType.Confirm }
        // Each onReplenishClicked created one invoice in the db, so two attempts leave two.
        assertEquals(2, session.backend.db().getAsJsonArray("invoices").size())
    }
}
