/*
 * Builds account view models directly through their factories inside a signed-in carrier session,
 * then feeds them invalid input and checks their error state. The session backend's recorded calls
 * prove that no request went out for rejected input. Only the valid card top-up is expected to go
 * all the way, ending in a web-acquiring event that carries the URL.
 */
package su.galrivex.cargoes.hansolofranchise.accounts

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.WithdrawalMethod
import su.galrivex.cargoes.hansolofranchise.core.enums.ReplenishmentType
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.testing.awaitValue
import su.galrivex.cargoes.hansolofranchise.ui.business_account.input_cost.InputCostViewModel
import su.galrivex.cargoes.hansolofranchise.ui.business_account.input_cost.InputCostViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.data.business_account.InputTransferData
import su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.create_invoice.CreateInvoiceViewModel
import su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.create_invoice.CreateInvoiceViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment.ReplenishmentScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment.ReplenishmentViewModel

@RunWith(RobolectricTestRunner::class)
class AccountRulesTest {

    /**
     * The rule signs in a carrier before each test, so the view models find a session and a
     * backend.
     */
    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    /** J63: amount and e-mail are checked before any request; a valid card top-up opens the acquiring page. */
    @Test
    fun cardTopUpChecksFieldsThenOpensAcquiring() {
        val vm = ReplenishmentViewModel.Factory("fuel-1", "corr-2", ReplenishmentType.CardPay, false).create(ReplenishmentViewModel::class.java)
        // Waits until the initial load has filled serviceContract, so the input below does not
        // race it.
        awaitValue { vm.screenStateFlow.value.serviceContract }
        // Collection starts before any click, so the acquiring event is not missed.
        val events = collect(vm.screenEventFlow)
        vm.onAmountValueChanged("")
        vm.onEmailValueChanged("no-mail")
        vm.onReplenishClicked()
        // Both fields must carry an error at once, so validation reports every bad field rather
        // than stopping at the first.
        assertTrue(vm.screenStateFlow.value.amountField.error != null && vm.screenStateFlow.value.emailField.error != null)
        // After the rejected click, no POST to a replenishment path may appear in the recorded
        // calls.
        assertFalse(session.backend.calls().any { it["method"].asString == "POST" && it["path"].asString.contains("replenishment") })
        vm.onCardSelected("prefix_id_new_card")
        vm.onAmountValueChanged("1500")
        vm.onEmailValueChanged("carrier@example.ru")
        vm.onReplenishClicked()
        // The first ShowWebAcquiring event supplies the URL checked next.
        val url = awaitValue { events.filterIsInstance<ReplenishmentScreenEvent.ShowWebAcquiring>().firstOrNull() }.url
        assertTrue(url.contains("monoschet/replenishment-result"))
    }

    /** J67: sum checks: empty, below 1.00 and above the balance never reach the server. */
    @Test
    fun transferSumLimits() {
        // The 600 entered below exceeds the 500.0 passed here, which the model reports as over the
        // balance.
        val vm = InputCostViewModelFactory(InputTransferData(null, 500.0, null, WithdrawalMethod.MonoAccount, "w-business", "w-mono")).create(InputCostViewModel::class.java)
        vm.onSubmitClicked()
        // With nothing entered, the error names the minimum and so starts with "от ".
        assertTrue(vm.stateFlow.value.error!!.startsWith("от "))
        vm.onValueChanged("600")
        vm.onSubmitClicked()
        assertEquals("Сумма больше баланса", vm.stateFlow.value.error)
        // None of the rejected sums led to a commission calculation request.
        assertFalse(session.backend.calls().any { it["path"].asString.contains("calc-commission") })
    }

    /** J62: the create button stays off for an amount of zero or less or not a number. */
    @Test
    fun invoiceAmountMustBePositive() {
        val vm = CreateInvoiceViewModelFactory("fuel-1", null).create(CreateInvoiceViewModel::class.java)
        // Zero, a negative number and non-numeric text each leave the flag false. The 12.5 that
        // follows turns it on, so fractional amounts are accepted.
        listOf("0", "-3", "abc").forEach { vm.onValueChange(it); assertFalse(vm.screenStateFlow.value.hasValidEnterPaymentValue) }
        vm.onValueChange("12.5")
        assertTrue(vm.screenStateFlow.value.hasValidEnterPaymentValue)
    }
}
