/*
 * Drives the business-account screens' view models against the backend of a carrier session and
 * checks what each screen state or event ends up holding. Each test builds a view model through
 * its factory. It then polls a state flow with awaitValue until a takeIf yields a non-null
 * snapshot, and asserts on that snapshot. One-shot screen events go through the collect helper at
 * the bottom into a list that is polled the same way. Some tests edit the backend db before the
 * view model exists, or read the db afterwards to see what a call wrote.
 */
package su.galrivex.cargoes.hansolofranchise.accounts

import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AccountType
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.testing.awaitValue
import su.galrivex.cargoes.hansolofranchise.testing.idleUntil
import su.galrivex.cargoes.hansolofranchise.ui.business_account.BusinessAccountViewModel
import su.galrivex.cargoes.hansolofranchise.ui.business_account.BusinessAccountViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.business_account.fund_transfer.FundTransferScreenViewModel
import su.galrivex.cargoes.hansolofranchise.ui.business_account.fund_transfer.ScreenEvent as TransferEvent
import su.galrivex.cargoes.hansolofranchise.ui.business_account.input_cost.InputCostViewModel
import su.galrivex.cargoes.hansolofranchise.ui.business_account.input_cost.InputCostViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.business_account.input_cost.ScreenEvent as CostEvent
import su.galrivex.cargoes.hansolofranchise.ui.business_account.payment_schedule.PaymentScheduleViewModel
import su.galrivex.cargoes.hansolofranchise.ui.business_account.transaction_details.ScreenEvent as DetailsEvent
import su.galrivex.cargoes.hansolofranchise.ui.business_account.transaction_details.TransactionDetailsScreenViewModel
import su.galrivex.cargoes.hansolofranchise.ui.business_account.transaction_details.TransactionDetailsViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.my_finances.MyFinancesBlockState.Success
import su.galrivex.cargoes.hansolofranchise.ui.my_finances.MyFinancesViewModel

/**
 * The Robolectric runner lets view models and Android classes run on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class BusinessAccountTest {

    /**
     * JUnit builds a new instance of the class, and so of this rule, for each test method.
     */
    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    /** J64: current wallet, other accounts and upcoming payments. */
    @Test
    fun myFinancesShowsWalletAccountsAndPayments() {
        // updateMyFinances starts the load; the three blocks of the state arrive on their own, so
        // the next line waits for all of them.
        val vm = MyFinancesViewModel.Factory().create(MyFinancesViewModel::class.java).apply { updateMyFinances() }
        // takeIf yields null until all three blocks report Success, so awaitValue keeps polling
        // rather than asserting on a half-loaded screen.
        val s = awaitValue { vm.screenStateFlow.value.takeIf { it.currentWalletState == Success && it.otherAccountsState == Success && it.upcomingPaymentsState == Success } }
        assertEquals("w-business", s.currentWallet?.account?.accountId)
        assertEquals(2, s.otherAccounts.size)
        assertEquals(1, s.upcomingPayments?.items?.size)
    }

    /** J65: balance and transactions of the business account, filtered by the chosen chip. */
    @Test
    fun businessAccountTransactionsByChip() {
        // The factory takes the account id and its type; the view model starts loading on
        // creation, with no explicit call.
        val vm = BusinessAccountViewModelFactory("w-business", AccountType.Wallet).create(BusinessAccountViewModel::class.java)
        // isInitialization turning false is not enough on its own; the non-empty list shows the
        // first page of transactions has arrived.
        val s = awaitValue { vm.state.value.takeIf { !it.isInitialization && it.transactions.isNotEmpty() } }
        // A null balance falls back to 0.0, so a missing value fails the assertion instead of
        // throwing; a delta of 0.0 demands an exact match.
        assertEquals(120000.0, s.balance?.current?.value ?: 0.0, 0.0)
        assertEquals(listOf("wtx-1"), s.transactions.map { it.id })
        // Picks the second chip, so s.filters must hold at least two entries or this throws
        // IndexOutOfBoundsException.
        vm.onChipSelected(s.filters[1])
        // Waits until the list differs from the first page, so the assertion cannot pass on the
        // stale unfiltered list.
        assertEquals(listOf("wtx-2"), awaitValue { vm.state.value.transactions.map { it.id }.takeIf { it != listOf("wtx-1") } })
    }

    /** With no transaction filters offered, the end of the list loads the next page of the business account. */
    @Test
    fun nextPageWithoutFilters() {
        // JsonObject.add replaces the seeded walletFilters with an empty transaction list; this
        // must happen before the view model loads its filters.
        session.backend.db().add("walletFilters", JsonParser.parseString("""{"transactions":[]}"""))
        val vm = BusinessAccountViewModelFactory("w-business", AccountType.Wallet).create(BusinessAccountViewModel::class.java)
        val s = awaitValue { vm.state.value.takeIf { !it.isInitialization && it.transactions.isNotEmpty() } }
        assertTrue(s.filters.isEmpty())
        // Reaching the end of the list asks for the next page, even though no chip exists.
        vm.onEndScrolled()
        // Two calls to the transactions path are expected: the first page on creation, and the one
        // onEndScrolled triggers.
        idleUntil { session.backend.calls().count { it["path"].asString == "api/v1/singleaccount/w-business/transactions" } == 2 }
    }

    /** J66: a transaction's details, then its report downloaded and opened. */
    @Test
    fun transactionDetailsDownloadReport() {
        // Arguments are the account type, the account id and the transaction id.
        val vm = TransactionDetailsViewModelFactory(AccountType.Wallet, "w-business", "wtx-2").create(TransactionDetailsScreenViewModel::class.java)
        assertEquals("Вывод на расчётный счёт", awaitValue { vm.stateFlow.value.transaction }.displayName)
        // The channel is collected before the click, so the OpenFile event that the click leads to
        // lands in the list.
        val events = collect(vm.channel)
        vm.onDownloadClicked()
        // Waits for the first OpenFile event and checks that the downloaded report is opened as a
        // PDF.
        assertEquals("application/pdf", awaitValue { events.filterIsInstance<DetailsEvent.OpenFile>().firstOrNull() }.mimeType)
    }

    /** J67: sender and recipient, sum with commission, transfer executed. */
    @Test
    fun transferFromBusinessAccount() {
        // The third factory argument is passed as null.
        val vm = FundTransferScreenViewModel.Factory("w-business", AccountType.Wallet, null).create(FundTransferScreenViewModel::class.java)
        // Waits until a recipient is preselected; clicking earlier would start the dialog with an
        // incomplete form.
        awaitValue { vm.stateFlow.value.selectedRecipient }
        // Collection starts before onInputTransferSumClicked so its dialog event is not missed.
        val events = collect(vm.eventChannel)
        vm.onInputTransferSumClicked()
        // The dialog's input data travels in the event and is handed to InputCostViewModel, which
        // stands in for the dialog.
        val input = awaitValue { events.filterIsInstance<TransferEvent.OpenInputTransferSumDialog>().firstOrNull() }.data
        val cost = InputCostViewModelFactory(input).create(InputCostViewModel::class.java)
        val costEvents = collect(cost.eventChannel)
        // Entering 1000 and submitting makes the cost view model emit SendResultEvent with the
        // resulting withdrawal.
        cost.onValueChanged("1000")
        cost.onSubmitClicked()
        // The withdrawal from the cost dialog is fed back to the transfer screen, just as the
        // dialog result would be.
        vm.onWithdrawalChanged(awaitValue { costEvents.filterIsInstance<CostEvent.SendResultEvent>().firstOrNull() }.withdrawal)
        vm.onTransferClicked()
        // Waits for the success-screen event and takes its transaction result.
        val done = awaitValue { events.filterIsInstance<TransferEvent.OpenSuccessScreen>().firstOrNull() }.transactionResult
        assertTrue(done.completedTransaction != null)
        // Reads the first wallet's current balance in the backend db after the transfer.
        val balance = session.backend.db().getAsJsonArray("wallets")[0].asJsonObject.getAsJsonObject("balance").getAsJsonObject("current")
        // 119000 is the first test's seeded 120000 less the 1000 entered; the 0.001 tolerance
        // absorbs double rounding.
        assertEquals(119000.0, balance["value"].asDouble, 0.001)
    }

    /** J68: payment schedule of the business account. */
    @Test
    fun paymentScheduleLoads() {
        // The factory takes only the account id.
        val vm = PaymentScheduleViewModel.Factory("w-business").create(PaymentScheduleViewModel::class.java)
        // Waits for loading to finish before counting the schedule's items.
        val s = awaitValue { vm.screenStateFlow.value.takeIf { !it.isLoading } }
        assertEquals(1, s.items.size)
    }
}

/**
 * Returns the list at once and fills it from a coroutine on Dispatchers.Unconfined, which starts
 * collecting in the calling thread right away. Each element is appended under the list's lock,
 * because emissions may resume on other threads.
 */
fun <T> collect(flow: Flow<T>): List<T> = mutableListOf<T>().also { l -> CoroutineScope(Dispatchers.Unconfined).launch { flow.collect { synchronized(l) { l += it } } } }
