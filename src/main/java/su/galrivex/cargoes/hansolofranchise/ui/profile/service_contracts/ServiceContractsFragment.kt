/*
 * Shows service contracts of one status and renders what the view model emits. The tab passed to
 * newInstance is kept in the arguments and turned into a ContractStatus when the view model
 * factory first runs. onViewCreated builds the adapter, message shower and file downloader before
 * it starts collecting, so the state and event handlers find them set; onDestroyView clears them
 * again. Every screen state first hides all views, then its own handler shows only its part.
 * Download events go to the file downloader, whose callbacks post a message or open the finished
 * file.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.service_contracts

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.entities.service_contract.ServiceContract
import su.galrivex.cargoes.hansolofranchise.core.extensions.ExternalActions
import su.galrivex.cargoes.hansolofranchise.core.extensions.ListExtension
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.core.views.MessagesShower
import su.galrivex.cargoes.hansolofranchise.data.constants.ContractStatus
import su.galrivex.cargoes.hansolofranchise.databinding.ServiceContractsFragmentBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.ContractTabs
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.service_contracts.ServiceContractAdapter
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.service_contracts.ServiceContractsGenerator
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.service_contracts.ServiceContractViewHolder
import su.galrivex.cargoes.hansolofranchise.utils.downloads.FileDownloader

class ServiceContractsFragment : BaseNavigationFragment(R.layout.service_contracts_fragment) {

    companion object {

        /**
         * The tab goes into the arguments bundle, not a field, so it can be read back after the
         * fragment is recreated; the key must match the one read in the viewModel delegate.
         */
        fun newInstance(contractTab: ContractTabs): ServiceContractsFragment {
            val fragment = ServiceContractsFragment()
            val bundle = Bundle().apply {
                putSerializable("CONTRACT_TAB", contractTab)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private val binding: ServiceContractsFragmentBinding by viewBinding(
        ServiceContractsFragmentBinding::bind)

    private val viewModel: ServiceContractsViewModel by viewModels {
        // This block runs lazily on first viewModel access, so the arguments must already be set
        // by newInstance; a missing bundle or key makes requireArguments or the cast throw.
        val contractTab = requireArguments().getSerializable("CONTRACT_TAB") as ContractTabs
        // Each tab maps to exactly one status, e.g. the TERMINATED tab gives
        // ContractStatus.TERMINATED, which the factory hands to the view model.
        ServiceContractsViewModelFactory(when (contractTab) {
            ContractTabs.ACTIVE -> ContractStatus.ACTIVE
            ContractTabs.TERMINATED -> ContractStatus.TERMINATED
        })
    }

    /**
     * These three helpers live only as long as the view: MessagesShower is built with the view
     * itself, so all are set in onViewCreated and cleared in onDestroyView.
     */
    private var contractAdapter: ServiceContractAdapter? = null

    private var fileDownloader: FileDownloader? = null

    private var messagesShower: MessagesShower? = null

    /**
     * Order matters: state collection calls updateList on the adapter and events use the
     * downloader and shower, so all three must exist before observeStateAndEvents starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
        initMessagesShower()
        initFileDownloader()
        setupListeners()
        observeStateAndEvents()
    }

    /**
     * After these are nulled, any late callback reaches them through safe calls and does nothing.
     */
    override fun onDestroyView() {
        contractAdapter = null
        messagesShower = null
        fileDownloader = null
        super.onDestroyView()
    }

    private fun setupAdapter() {
        val viewHolderListener = object : ServiceContractViewHolder.ServiceContractViewHolderListener {

            override fun onContractClicked(contractId: String) {
                viewModel.onContractClicked(contractId)
            }
        }
        contractAdapter = ServiceContractAdapter(
            layoutInflater = layoutInflater,
            serviceContractViewHolderListener = viewHolderListener)
        // The list is bound to this adapter once; later data only arrives through updateItems.
        ListExtension(binding.list).setAdapter(contractAdapter!!)
    }

    private fun initMessagesShower() {
        messagesShower = MessagesShower(viewLifecycleOwner, requireView(), layoutInflater)
    }

    private fun initFileDownloader() {
        fileDownloader = FileDownloader(object : FileDownloader.FileDownloaderListener {

            override fun onDownloadingStarted(fileName: String) {
                val message = ResourcesUtils.getString(
                    R.string.description_file_downloading_started,
                    fileName)
                // Safe call, because this callback may fire after onDestroyView has cleared the
                // shower; the message is then dropped.
                messagesShower?.showMessage(message)
            }

            override fun onFileExists(fileUri: Uri?, mimeType: String?) {
                // A null uri leaves nothing to open, so no external action is started.
                if (fileUri == null) return

                // requireContext throws if the fragment is no longer attached when the callback
                // arrives.
                ExternalActions.openFile(requireContext(), fileUri, mimeType)
            }
        })
    }

    private fun setupListeners() {
        binding.errorView.repeatButton.setOnClickListener { viewModel.onRetryClicked() }
        binding.swipeRefreshView.setOnRefreshListener { viewModel.onRefreshTriggered() }
    }

    private fun observeStateAndEvents() {
        // Collection is bound to the view lifecycle, restarted on every STARTED
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and starts again on return; state
            // and events run as two concurrent children.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeState() }
                launch { observeEvents() }
            }
        }
    }

    private suspend fun observeState() {
        viewModel.screenStateFlow.collect { state ->
            setupInitialState()
            when (state) {
                is ServiceContractScreenState.Initial -> {}
                is ServiceContractScreenState.Loading -> handleLoadingState()
                is ServiceContractScreenState.Error -> handleErrorState()
                is ServiceContractScreenState.Success -> handleSuccessState(state)
                is ServiceContractScreenState.Refreshing -> handleRefreshingState(state)
            }
        }
    }

    private fun setupInitialState() {
        binding.list.visibility = View.GONE
        binding.loadingView.visibility = View.GONE
        binding.emptyView.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
        binding.swipeRefreshView.isRefreshing = false
        binding.swipeRefreshView.isEnabled = true
    }

    private fun handleLoadingState() {
        binding.loadingView.visibility = View.VISIBLE
        // Pull to refresh is disabled while the first load or the error view shows, so a swipe
        // cannot start a second request.
        binding.swipeRefreshView.isEnabled = false
    }

    private fun handleErrorState() {
        binding.errorView.root.visibility = View.VISIBLE
        binding.swipeRefreshView.isEnabled = false
    }

    private fun handleSuccessState(state: ServiceContractScreenState.Success) {
        showContracts(state.contracts, state.contractStatus)
    }

    private fun handleRefreshingState(state: ServiceContractScreenState.Refreshing) {
        // The spinner shows on top of the contracts already listed, which stay visible while the
        // refresh runs.
        binding.swipeRefreshView.isRefreshing = true
        showContracts(state.contracts, state.contractStatus)
    }

    private fun showContracts(
        contracts: List<ServiceContract>,
        contractStatus: ContractStatus,
    ) {
        // On an empty list the adapter is not updated, so its old items remain but the list stays
        // GONE from the reset.
        if (contracts.isEmpty()) {
            showEmptyState(contractStatus)
            return
        }

        binding.list.visibility = View.VISIBLE
        updateList(contracts)
    }

    private fun showEmptyState(contractStatus: ContractStatus) {
        binding.emptyViewTitleText.text =
            getString(getTitleResourceForEmptyState(contractStatus))
        binding.emptyView.visibility = View.VISIBLE
    }

    private fun updateList(contracts: List<ServiceContract>) {
        // A fresh generator rebuilds all list items from the full contract list on each state.
        val generator = ServiceContractsGenerator()
        val listItems = generator.createContractListItems(contracts)
        contractAdapter?.updateItems(listItems)
    }

    private suspend fun observeEvents() {
        viewModel.screenEventFlow.collect { event ->

            when (event) {
                is ServiceContractScreenEvent.DownloadContractFile -> handleDownloadContractFileEvent(
                    event)
                is ServiceContractScreenEvent.LoadingError -> handleLoadingErrorEvent(event)
            }
        }
    }

    private fun handleDownloadContractFileEvent(event: ServiceContractScreenEvent.DownloadContractFile) {
        // The URL and file name come from the event; progress and the finished file come back
        // through the listener set in initFileDownloader.
        fileDownloader?.downloadPDF(event.url, event.fileName)
    }

    private fun handleLoadingErrorEvent(event: ServiceContractScreenEvent.LoadingError) {
        // Errors arriving as events show only a message and leave the visible layout alone, unlike
        // the Error state, which shows the error view.
        messagesShower?.showMessageByExecutionError(event.error)
    }

    private fun getTitleResourceForEmptyState(status: ContractStatus): Int {
        // Mirrors the tab mapping, e.g. ACTIVE picks the title string for no current contracts.
        return when (status) {
            ContractStatus.ACTIVE -> R.string.title_no_current_contracts
            ContractStatus.TERMINATED -> R.string.title_no_terminated_contracts
        }
    }
}
