package su.galrivex.cargoes.hansolofranchise.accounts

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import spay.sdk.SPaySdkApp
import spay.sdk.api.PaymentResult
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.enums.ReplenishmentPayStatusType
import su.galrivex.cargoes.hansolofranchise.core.enums.ReplenishmentType
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment.ReplenishmentFragment
import su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment.ReplenishmentFragmentArgs
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ReplenishmentTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    private fun open(type: ReplenishmentType): ReplenishmentFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppThemeCore) }.setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.main_navigation).apply { setStartDestination(R.id.replenishmentFragment) }
        host.navController.setGraph(graph, ReplenishmentFragmentArgs("fuel-1", "corr-1", type).toBundle())
        return frames { host.childFragmentManager.primaryNavigationFragment as? ReplenishmentFragment }
    }

    private fun <T> frames(get: () -> T?): T {
        repeat(1000) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); get()?.let { return it }; Thread.sleep(10) }
        throw AssertionError("not reached")
    }

    /** J63: SberPay top-up; the screen shows what the SDK answered (not paid, then paid). */
    @Test
    fun sberPayOutcomeShown() {
        val vm = open(ReplenishmentType.SberPay).viewModel
        frames { vm.screenStateFlow.value.serviceContract }
        vm.onAmountValueChanged("1000")
        vm.onEmailValueChanged("carrier@example.ru")
        vm.onReplenishClicked()
        frames { vm.screenStateFlow.value.status.takeIf { it == ReplenishmentPayStatusType.Canceled } }
        SPaySdkApp.nextPaymentResult = PaymentResult.Success
        vm.onReplenishClicked()
        frames { vm.screenStateFlow.value.status.takeIf { it == ReplenishmentPayStatusType.Confirm } }
        assertEquals(2, session.backend.db().getAsJsonArray("invoices").size())
    }
}
