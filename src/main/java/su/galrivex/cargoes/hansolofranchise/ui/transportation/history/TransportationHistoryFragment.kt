/*
 * Shows the history of one transportation request from a view model's state flow and lets the user
 * download that history as a PDF. onViewCreated builds the message shower, list adapter and file
 * downloader, wires the retry button and swipe-to-refresh to the view model, then starts
 * collecting the state and event flows. Each state first hides the loading, error and empty views,
 * then shows only what it needs. Success and Refreshing turn the history into list items through
 * the generator and hand them to the adapter. Download events go to the file downloader. The
 * adapter, message shower and downloader live only as long as the view.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.history

import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TransportationRequestHistory
import su.galrivex.cargoes.hansolofranchise.core.extensions.ExternalActions
import su.galrivex.cargoes.hansolofranchise.core.extensions.ListExtension
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.core.views.MessagesShower
import su.galrivex.cargoes.hansolofranchise.databinding.TransportationHistoryFragmentBinding
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.history.TransportationHistoryAdapter
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.history.TransportationHistoryGenerator
import su.galrivex.cargoes.hansolofranchise.utils.showActionBar
import su.galrivex.cargoes.hansolofranchise.utils.downloads.FileDownloader

class TransportationHistoryFragment : BaseNavigationFragment(
    contentLayoutId = R.layout.transportation_history_fragment
) {

    private val binding by viewBinding(TransportationHistoryFragmentBinding::bind)

    /**
     * Created in setupList and set to null in onDestroyView, so every later use goes through a
     * safe call.
     */
    private var adapter: TransportationHistoryAdapter? = null

    private var fileDownloader: FileDownloader? = null

    private var messages: MessagesShower? = null

    private val navArgs: TransportationHistoryFragmentArgs by navArgs()

    /**
     * The factory is handed the navigation arguments when the view model is first requested.
     */
    private val viewModel: TransportationHistoryViewModel by viewModels {
        TransportationHistoryViewModelFactory(navArgs)
    }

    /**
     * Created once with the fragment rather than per view, so unlike the nullable fields it
     * survives view recreation.
     */
    private val generator = TransportationHistoryGenerator()

    /**
     * Order matters: the message shower, adapter and downloader must exist before
     * observeStateAndEvents runs. The handlers reach them through safe calls and would silently
     * skip their work if they were still null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppBar()
        setupMessages()
        setupList()
        setupFileDownloader()
        setupListeners()
        observeStateAndEvents()
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        inflater.inflate(R.menu.history_menu, menu)
    }

    /**
     * Only the download item is handled here; any other item falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.download_button) {
            viewModel.onDownloadButtonClicked()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * The view-bound helpers are dropped before super so none of them outlives the view; the next
     * onViewCreated builds them again.
     */
    override fun onDestroyView() {
        adapter = null
        messages = null
        fileDownloader = null
        super.onDestroyView()
    }

    private fun setupAppBar() {
        // Without this flag onCreateOptionsMenu is not called, so the download button never
        // appears.
        setHasOptionsMenu(true)
        showActionBar()
    }

    private fun setupMessages() {
        val viewLifecycleOwner = viewLifecycleOwner
        val requireView = requireView()
        val layoutInflater = layoutInflater
        // Tied to the view lifecycle owner, not the fragment, matching the other view-scoped
        // fields.
        messages = MessagesShower(
            lifecycleOwner = viewLifecycleOwner,
            view = requireView,
            layoutInflater = layoutInflater
        )
    }

    private fun setupList() {
        val layoutInflater = layoutInflater
        adapter = TransportationHistoryAdapter(layoutInflater)
        val list = binding.list
        val extension = ListExtension(list)
        // The non-null assertion holds because the field was assigned just above; this local
        // shadows the field.
        val adapter = adapter!!
        extension.setAdapter(adapter)
    }

    private fun setupFileDownloader() {
        val listener = object : FileDownloader.FileDownloaderListener {
            override fun onFileExists(
                fileUri: Uri?,
                mimeType: String?
            ) {
                // A null uri ends the callback without opening anything.
                fileUri ?: return
                ExternalActions.openFile(
                    context = requireContext(),
                    uri = fileUri,
                    mimeType = mimeType
                )
            }

            override fun onDownloadingStarted(fileName: String) {
                val formattedText = ResourcesUtils.getString(
                    R.string.description_file_downloading_started,
                    fileName
                )
                // If the view is already gone, messages is null and the notice is dropped.
                messages?.showMessage(formattedText)
            }
        }
        fileDownloader = FileDownloader(listener)
    }

    private fun setupListeners() {
        binding.errorView.repeatButton.setOnClickListener {
            viewModel.onRepeatButtonClicked()
        }
        binding.swipeRefreshView.setOnRefreshListener {
            viewModel.onRefreshTriggered()
        }
    }

    // Collects state and events while the view lifecycle is at least STARTED.
    private fun observeStateAndEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collector gets its own launch because collect suspends for as long as the
                // flow runs; two sequential calls would never reach the second flow.
                launch { observeState() }
                launch { observeEvents() }
            }
        }
    }

    private suspend fun observeState() {
        viewModel.screenStateFlow.collect { state ->
            setupInitialState()
            when (state) {
                is TransportationHistoryScreenState.Loading -> handleLoadingState()
                is TransportationHistoryScreenState.HistoryUnavailable -> handleUnavailableState()
                is TransportationHistoryScreenState.Success -> handleSuccessState(state)
                is TransportationHistoryScreenState.Refreshing -> handleRefreshingState(state)
                is TransportationHistoryScreenState.Error -> handleErrorState(state)
                else -> Unit
            }
        }
    }

    private suspend fun observeEvents() {
        viewModel.screenEventFlow.collect { event ->
            when (event) {
                is TransportationHistoryScreenEvent.DownloadHistoryFile -> {
                    handleDownloadHistoryFileEvent(event)
                }
            }
        }
    }

    private fun setupInitialState() {
        binding.loadingView.isVisible = false
        binding.errorView.root.isVisible = false
        binding.historyEmptyView.isVisible = false
    }

    private fun handleLoadingState() {
        binding.list.isVisible = false
        // Pull-to-refresh is switched off in Loading, HistoryUnavailable and Error, and switched
        // on only while a history is shown.
        binding.swipeRefreshView.isEnabled = false
        binding.loadingView.isVisible = true
    }

    private fun handleUnavailableState() {
        binding.list.isVisible = false
        binding.swipeRefreshView.isEnabled = false
        binding.historyEmptyView.isVisible = true
    }

    private fun handleSuccessState(state: TransportationHistoryScreenState.Success) {
        binding.list.isVisible = true
        // Success stops the spinner that Refreshing turned on, while the list keeps showing the
        // history.
        binding.swipeRefreshView.isRefreshing = false
        binding.swipeRefreshView.isEnabled = true
        showHistory(state.history)
    }

    private fun handleRefreshingState(state: TransportationHistoryScreenState.Refreshing) {
        binding.list.isVisible = true
        // Refreshing keeps the list visible with the history it carries and shows the spinner on
        // top.
        binding.swipeRefreshView.isRefreshing = true
        binding.swipeRefreshView.isEnabled = true
        showHistory(state.history)
    }

    private fun handleErrorState(state: TransportationHistoryScreenState.Error) {
        binding.list.isVisible = false
        binding.swipeRefreshView.isEnabled = false
        binding.errorView.root.isVisible = true
        // Besides showing the error view with its retry button, the error is also reported through
        // the message shower.
        messages?.showMessageByExecutionError(state.error)
    }

    private fun handleDownloadHistoryFileEvent(event: TransportationHistoryScreenEvent.DownloadHistoryFile) {
        // If the view has been destroyed, fileDownloader is null and the event is skipped.
        fileDownloader?.downloadPDF(
            url = event.url,
            fileName = event.fileName
        )
    }

    private fun showHistory(history: TransportationRequestHistory) {
        // The request number comes from the navigation arguments, so every rebuild of the list
        // uses the same request.
        val historyItems = generator.createListItems(
            requestNumber = navArgs.requestNumber,
            history = history
        )
        adapter?.updateWithDiffUtils(historyItems)
    }
}
