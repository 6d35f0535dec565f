/*
 * Hosts a Compose screen of the user's finances inside a navigation fragment, wiring view model
 * handlers straight into the UI and turning the view model's one-off events into navigation. The
 * view model reloads its data on every resume. Events are collected only while the view is at
 * least started. A result from the help dialog, keyed by "HELP_RESULT", can open the transfer
 * screen for a wallet.
 */
package su.galrivex.cargoes.hansolofranchise.ui.my_finances

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.MainNavigationDirections
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AccountType
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar
import ui.theme.FuelTheme

class MyFinancesFragment : BaseNavigationFragment(R.layout.compose_item) {

    private val viewModel: MyFinancesViewModel by viewModels {
        MyFinancesViewModel.Factory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns a ComposeView built from the fragment's context without calling super, so this
        // method does not inflate the layout id given to the base class.
        return ComposeView(requireContext()).apply {
            setContent {
                FuelTheme {
                    MyFinancesContent(
                        viewModel = viewModel,
                        onBackPressed = ::onBackPressed,
                        onBusinessAccountClicked = viewModel::onBusinessAccountClicked,
                        onTransferClicked = viewModel::onTransferClicked,
                        onAccountClicked = viewModel::onAccountClicked,
                        onUpcomingPaymentsClicked = viewModel::onUpcomingPaymentsClicked,
                        onPaymentScheduleClicked = viewModel::onPaymentScheduleClicked,
                        onShowHelpDialog = viewModel::onShowHelpDialog
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeEvents()

        setupFragmentListeners()
    }

    override fun onStart() {
        super.onStart()
        hideActionBar()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so the finances are reloaded each time the
        // screen comes back to the foreground.
        viewModel.updateMyFinances()
    }

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted on the next
            // start, so no navigation is attempted while the screen is stopped; tying it to
            // viewLifecycleOwner ends it with the view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { collectEvents() }
            }
        }
    }

    private suspend fun collectEvents() {
        // Each event leads to exactly one navigation call, one branch per event type.
        viewModel.eventFlow.collect { event ->
            when (event) {
                is MyFinanceScreenEvent.OpenMonoAccount -> navigateToMonoAccount(event.id)
                is MyFinanceScreenEvent.OpenAccount -> {
                    navigateToSingleAccount(
                        event.accountId,
                        event.accountType,
                        event.withdrawalMethods,
                        event.action
                    )
                }

                is MyFinanceScreenEvent.ShowHelpDialog -> showHelpDialog(event.data)
            }
        }
    }

    private fun setupFragmentListeners() {
        // This key must match the resultKey that showHelpDialog passes to the help dialog, or the
        // result never arrives here.
        setFragmentResultListener("HELP_RESULT") { _, result ->
            if (result.containsKey("ID")) {
                // If "ID" is absent, nothing happens; if it is present but null, navigation still
                // goes ahead with an empty wallet id.
                val id = result.getString("ID") ?: ""
                // Opens the single account screen directly at its transfer destination, offering
                // only the "Leasing" method.
                val directions = MainNavigationDirections.actionToSingleAccount(
                    startDestination = "TRANSFER",
                    walletId = id,
                    availableMethods = arrayOf("Leasing")
                )
                navigate(directions)
            }
        }
    }

    private fun navigateToMonoAccount(id: String) {
        val directions = MainNavigationDirections.actionToFuelAccountDetails(id)
        navigate(directions)
    }

    /**
     * The defaults for accountType and availableMethods go unused here because collectEvents
     * passes all four arguments. The list is turned into an array for the navigation action, and a
     * null list stays null.
     */
    private fun navigateToSingleAccount(
        walletId: String,
        accountType: AccountType = AccountType.Unknown,
        availableMethods: List<String>? = null,
        startDestination: String?
    ) {
        val directions = MainNavigationDirections.actionToSingleAccount(
            startDestination = startDestination,
            walletId = walletId,
            accountType = accountType,
            availableMethods = availableMethods?.toTypedArray()
        )
        navigate(directions)
    }

    private fun showHelpDialog(data: HelpHintData) {
        val directions = MainNavigationDirections.actionToHelpHintDialog(resultKey = "HELP_RESULT", helpHintDialogData = data)
        navigate(directions)
    }

}
