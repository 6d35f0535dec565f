/*
 * Checks the fuel-account screens' view models for the carrier session: details, refresh without
 * the transactions feature, one operation, the top-up methods, and an invoice with its PDF. Tests
 * that depend on user features first refresh them through session.app.dependency, inside
 * runBlocking, before the view model is built. That way the screen reads features that match the
 * backend db. Each test then waits on a screen state flow with awaitValue. Where the flow can hold
 * several state classes, an as? cast keeps polling until the Success state appears.
 */
package su.galrivex.cargoes.hansolofranchise.accounts

import com.google.gson.JsonPrimitive
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import spay.sdk.SPaySdkApp
import su.galrivex.cargoes.hansolofranchise.auth.data.UserFeaturesRepositoryAuth
import su.galrivex.cargoes.hansolofranchise.core.enums.ReplenishmentType
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.testing.awaitValue
import su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.FuelAccountDetailsScreenState
import su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.FuelAccountDetailsViewModel
import su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.FuelAccountDetailsViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.create_invoice.CreateInvoiceScreenStatus
import su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.create_invoice.CreateInvoiceViewModel
import su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.create_invoice.CreateInvoiceViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.operation_details.OperationDetailsScreenState
import su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.operation_details.OperationDetailsViewModel
import su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.operation_details.OperationDetailsViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment.dialog.ReplenishmentSelectionViewModel

/**
 * Robolectric runs the view models and Android classes on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class FuelAccountTest {

    /**
     * A new rule instance is built for each test method along with the class instance.
     */
    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    /** J59: balance, summary, first page of transactions and the truck filter's numbers of a fuel account. */
    @Test
    fun fuelAccountShowsBalanceAndTransactions() {
        // The cast throws ClassCastException if the dependency does not implement
        // UserFeaturesRepositoryAuth; the features must be loaded before the view model reads
        // them.
        runBlocking { (session.app.dependency as UserFeaturesRepositoryAuth).updateUserFeatures() }
        val vm = FuelAccountDetailsViewModelFactory("fuel-1").create(FuelAccountDetailsViewModel::class.java)
        // as? yields null for any state other than Success, so awaitValue keeps waiting; .data
        // unwraps the loaded content.
        val state = awaitValue { vm.screenStateFlow.value as? FuelAccountDetailsScreenState.Success }.data
        // A null balance becomes 0.0 and fails the check; 0.01 allows for double rounding.
        assertEquals(46200.0, state.accountBalance?.summaryBalance ?: 0.0, 0.01)
        assertEquals(3, state.transactions.size)
        assertTrue(state.transactionsSummary != null)
        // The truck filter's numbers are compared in order.
        assertEquals(listOf("А123ВС77", "В456ОР78"), state.trucks.map { it.number })
    }

    /** Without the transactions feature, pulling to refresh a fuel account ends with the account shown again. */
    @Test
    fun refreshWithoutTransactionsFeature() {
        // Removes "ViewTransactions" from the first user's features in the db;
        // JsonArray.remove(JsonElement) removes the first equal element and does nothing if it is
        // absent.
        session.backend.db().getAsJsonArray("users")[0].asJsonObject.getAsJsonArray("features").remove(JsonPrimitive("ViewTransactions"))
        // The feature change only reaches the app once the features are reloaded, before the view
        // model is built.
        runBlocking { (session.app.dependency as UserFeaturesRepositoryAuth).updateUserFeatures() }
        val vm = FuelAccountDetailsViewModelFactory("fuel-1").create(FuelAccountDetailsViewModel::class.java)
        // Keeps the first Success instance so the refreshed one can be told apart from it.
        val shown = awaitValue { vm.screenStateFlow.value as? FuelAccountDetailsScreenState.Success }
        vm.onRefreshTriggered()
        // The !== identity check waits for a new Success object, even one with equal content, so
        // the assertion reads the post-refresh state.
        val s = awaitValue { (vm.screenStateFlow.value as? FuelAccountDetailsScreenState.Success)?.takeIf { it !== shown } }.data
        assertEquals(46200.0, s.accountBalance?.summaryBalance ?: 0.0, 0.01)
    }

    /** J60: one fuel operation. */
    @Test
    fun operationDetailsLoad() {
        // Operation id, with null as the second factory argument.
        val vm = OperationDetailsViewModelFactory("ftx-1", null).create(OperationDetailsViewModel::class.java)
        // Polls until the operation's state is Success.
        val s = awaitValue { vm.screenStateFlow.value as? OperationDetailsScreenState.Success }
        assertEquals("Заправка", s.categoryName)
        assertTrue(s.operationRowItems.isNotEmpty())
    }

    /** J61: top-up methods of the contract; SberPay only once the SDK is ready. */
    @Test
    fun replenishmentMethodsListed() {
        val vm = ReplenishmentSelectionViewModel.Factory("fuel-1").create(ReplenishmentSelectionViewModel::class.java)
        // Waits for loading to finish before reading the offered methods.
        val s = awaitValue { vm.screenStateFlow.value.takeIf { !it.isLoading } }
        // Before SDK readiness is reported, exactly these three methods are offered, in this
        // order.
        assertEquals(listOf(ReplenishmentType.CardPay, ReplenishmentType.Sbp, ReplenishmentType.PaymentOrder), s.replenishments.map { it.replenishmentType })
        // The SDK's readiness for the app context is passed in. The next line reads the state
        // without waiting, so it relies on setReadyForSPaySdk updating the state synchronously.
        vm.setReadyForSPaySdk(SPaySdkApp.getInstance().isReadyForSPaySdk(session.app))
        assertEquals(4, vm.screenStateFlow.value.replenishments.size)
    }

    /** J62: invoice for an amount is created and its PDF downloaded. */
    @Test
    fun invoiceCreatedAndPdfDownloaded() {
        val vm = CreateInvoiceViewModelFactory("fuel-1", null).create(CreateInvoiceViewModel::class.java)
        // The contract number appearing shows the form has loaded before a value is typed.
        assertEquals("Т-1", awaitValue { vm.screenStateFlow.value.contractNumber })
        vm.onValueChange("5000")
        vm.onCreatePaymentInvoiceClicked()
        // Waits until the status reports the invoice as created.
        awaitValue { vm.screenStateFlow.value.status.takeIf { it == CreateInvoiceScreenStatus.InvoiceHasBeenCreated } }
        // The first invoice in the db must hold exactly the 5000 typed.
        assertEquals(5000.0, session.backend.db().getAsJsonArray("invoices")[0].asJsonObject["paymentValue"].asDouble, 0.0)
        vm.onDownloadClicked()
        // Waits for the download status after onDownloadClicked.
        awaitValue { vm.screenStateFlow.value.status.takeIf { it == CreateInvoiceScreenStatus.InvoiceFileDownloaded } }
    }
}
