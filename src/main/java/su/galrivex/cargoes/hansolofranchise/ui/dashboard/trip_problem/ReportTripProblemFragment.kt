/*
 * Shows a form for reporting a problem with a trip, draws it as a list of items, and forwards user
 * input to the view model. The view model emits screen states through screenStateFlow. Each
 * collected state first resets the views, then a handler builds list items with
 * ReportTripProblemGenerator and hands them to the adapter, which applies them with diffing.
 * One-off events from screenEventFlow lead to a sent dialog, an error message, or a selection
 * bottom sheet keyed "TRIP" or "TRIP_PROBLEM". The bottom sheet returns the choice as a fragment
 * result under "BOTTOM_SHEET_RESULT", and the fragment passes it on to the view model.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.trip_problem

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.MainNavigationDirections
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.extensions.ListExtension
import su.galrivex.cargoes.hansolofranchise.core.extensions.keyboard.KeyboardVisibilityListener
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.core.views.MessagesShower
import su.galrivex.cargoes.hansolofranchise.databinding.ReportTripProblemFragmentBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.converters.select_bottom_sheet.SelectBottomSheetItemConverter
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.select_bottom_sheet.SelectBottomSheetItem
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.mail_us.ReportTripProblemAdapter
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.mail_us.ReportTripProblemGenerator
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.ButtonViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.MessageInputViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.selection.OutlinedSelectionViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.select_bottom_sheet.SelectBottomSheetData

class ReportTripProblemFragment : BaseNavigationFragment(R.layout.report_trip_problem_fragment),
    KeyboardVisibilityListener {
    private val args: ReportTripProblemFragmentArgs by navArgs()

    private val binding: ReportTripProblemFragmentBinding by viewBinding(ReportTripProblemFragmentBinding::bind)
    /**
     * The factory receives the navigation arguments, so the view model is built from the same
     * arguments this screen was opened with.
     */
    private val viewModel: ReportTripProblemViewModel by viewModels { ReportTripProblemViewModelFactory(args) }
    private val generator = ReportTripProblemGenerator()

    /**
     * Adapter, list extension and message shower hold references to the current view, so they are
     * created in onViewCreated and nulled in onDestroyView.
     */
    private var adapter: ReportTripProblemAdapter? = null
    private var listExtension: ListExtension? = null

    private var messagesShower: MessagesShower? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initMessages calls requireView, which works here because the view already exists when
        // onViewCreated runs.
        initAdapter()
        initMessages()
        setupListeners()
        observeStateAndEvents()
        setupFragmentResultListeners()
    }

    override fun onDestroyView() {
        // The fields are cleared before super so nothing keeps the destroyed view hierarchy
        // reachable; later calls go through safe calls and do nothing.
        adapter = null
        listExtension = null
        messagesShower = null
        super.onDestroyView()
    }

    override fun onKeyboardHide() {
        super.onKeyboardHide()
        // Hiding the keyboard also drops focus from whichever list row held it, such as the
        // message input.
        clearFocusFromFocusedView()
    }

    override fun onKeyboardShow() {
        super.onKeyboardShow()
        // Scrolling to the last item keeps the end of the form in sight above the keyboard.
        scrollToListEnd()
    }

    private fun initAdapter() {
        val selectionListener = createOutlinedSelectionViewHolderListener()
        val messageListener = createMessageInputViewHolderListener()
        val buttonListener = createButtonViewHolderListener()
        // ListExtension wraps binding.list and installs the adapter. The three listeners carry
        // clicks from the view holders back to this fragment.
        adapter = ReportTripProblemAdapter(layoutInflater, selectionListener, messageListener, buttonListener).also {
            listExtension = ListExtension(binding.list).also { listExtension ->
                listExtension.setAdapter(it)
            }
        }
    }

    private fun createButtonViewHolderListener() = object : ButtonViewHolder.ButtonViewHolderListener {
        override fun onButtonClicked(listItem: ListItem) {
            // The keyboard is hidden before sending, so the list is not left scrolled for typing.
            hideKeyboard()
            viewModel.onSendMessageClicked()
        }
    }

    private fun createMessageInputViewHolderListener() = object : MessageInputViewHolder.MessageInputViewHolderListener {
        override fun onMessageChanged(message: String) {
            viewModel.onMessageChanged(message)
        }
    }

    private fun createOutlinedSelectionViewHolderListener() =
        object : OutlinedSelectionViewHolder.OutlinedSelectionViewHolderListener {
            override fun onOutlinedSelectionClicked(listItem: ListItem) {
                // These ids match the result keys used in navigateToSelection and read in
                // setupFragmentResultListeners. Any other id is ignored.
                when (listItem.id) {
                    "TRIP" -> {
                        viewModel.onTripSelectionClicked()
                    }

                    "TRIP_PROBLEM" -> {
                        viewModel.onProblemTypeSelectionClicked()
                    }
                }
            }
        }

    private fun initMessages() {
        // The shower is tied to viewLifecycleOwner, so it follows the view's lifecycle rather than
        // the fragment's.
        messagesShower = MessagesShower(viewLifecycleOwner, requireView(), layoutInflater)
    }

    private fun setupListeners() {
        binding.errorView.repeatButton.setOnClickListener { viewModel.onRetryClicked() }
        // Registers this fragment for the onKeyboardShow and onKeyboardHide callbacks.
        setKeyboardVisibilityListener(this)
    }

    private fun observeStateAndEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. Both coroutines are
            // cancelled on stop and relaunched on the next start. State and events need separate
            // launches because each collect suspends for as long as it runs.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeState() }
                launch { observeEvents() }
            }
        }
    }

    private suspend fun observeState() {
        // Each state starts from the reset defaults (list visible and unlocked, loading and error
        // hidden), so each handler sets only what differs. For example, Error after Loading: the
        // reset hides the loading view, then handleErrorState shows the error view and hides the
        // list.
        viewModel.screenStateFlow.collect { state ->
            resetState()
            when (state) {
                is ReportTripProblemScreenState.Initial -> {
                    handleInitialState(state)
                }

                is ReportTripProblemScreenState.Loading -> {
                    handleLoadingState()
                }

                is ReportTripProblemScreenState.TripProblemReporting -> {
                    handleTripProblemReportingState(state)
                }

                is ReportTripProblemScreenState.Error -> {
                    handleErrorState()
                }

                is ReportTripProblemScreenState.NoExecutingTrips -> {
                    handleNoExecutingTripsState(state)
                }

                is ReportTripProblemScreenState.NoTripProblems -> {
                    handleNoTripProblems(state)
                }

                is ReportTripProblemScreenState.TripProblemsLoading -> {
                    handleTripProblemsLoadingState(state)
                }
            }
        }
    }

    private fun resetState(){
        setListLockedState(false)
        binding.loadingView.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
        binding.errorView.root.visibility = View.GONE
    }

    private fun handleLoadingState() {
        // Full-screen loading hides the list. TripProblemsLoading instead shows the loading view
        // over a locked list that stays visible.
        binding.loadingView.visibility = View.VISIBLE
        binding.list.visibility = View.GONE
    }

    private fun handleErrorState() {
        binding.errorView.root.visibility = View.VISIBLE
        binding.list.visibility = View.GONE
    }

    private fun handleNoExecutingTripsState(state: ReportTripProblemScreenState.NoExecutingTrips) {
        // The empty cases use their own generator methods rather than the form builder in
        // updateList.
        val items = generator.createListItemsForNoExecutingTripsState(state.fieldSet)
        updateList(items)
    }

    private fun handleNoTripProblems(state: ReportTripProblemScreenState.NoTripProblems) {
        val items = generator.createListItemsForNoTripProblemsState(state.fieldSet)
        updateList(items)
    }

    private fun handleTripProblemsLoadingState(state: ReportTripProblemScreenState.TripProblemsLoading) {
        // The list keeps showing the current fieldSet but is locked while the loading view is
        // visible.
        setListLockedState(true)
        binding.loadingView.visibility = View.VISIBLE
        updateList(
            fieldSet = state.fieldSet,
            isSendingMessage = false
        )
    }

    private fun handleInitialState(state: ReportTripProblemScreenState.Initial) {
        updateList(
            fieldSet = state.fieldSet,
            isSendingMessage = false
        )
    }

    private fun handleTripProblemReportingState(state: ReportTripProblemScreenState.TripProblemReporting) {
        // The list is locked while the report is being sent, and isSendingMessage is true so the
        // generator can build items for the sending case.
        setListLockedState(true)
        updateList(
            fieldSet = state.fieldSet,
            isSendingMessage = true
        )
    }

    private fun updateList(fieldSet: ReportTripProblemFieldSet, isSendingMessage: Boolean) {
        // Initial, TripProblemsLoading and TripProblemReporting share this generator method and
        // differ only in isSendingMessage.
        val items = generator.createListItemsForInitialState(fieldSet, isSendingMessage)
        updateList(items)
    }

    private fun updateList(items: List<ListItem>) {
        // Does nothing once onDestroyView has nulled the adapter.
        adapter?.updateWithDiffUtils(items)
    }

    private fun setListLockedState(isLocked: Boolean) {
        if (isLocked)
            listExtension?.lock()
        else
            listExtension?.unlock()
    }

    private suspend fun observeEvents() {
        // Events never call resetState. They only navigate or show a message, and the views stay
        // as the last state left them.
        viewModel.screenEventFlow.collect { event ->
            when (event) {
                is ReportTripProblemScreenEvent.TripProblemReportSent -> {
                    handleTripProblemReportSentEvent()
                }

                is ReportTripProblemScreenEvent.LoadingError -> {
                    handleErrorEvent(event)
                }

                is ReportTripProblemScreenEvent.ShowTripSelectionEvent -> {
                    showTripSelection(event)
                }

                is ReportTripProblemScreenEvent.ShowProblemTypeSelectionEvent -> {
                    showProblemTypeSelection(event)
                }
            }
        }
    }

    private fun handleTripProblemReportSentEvent() {
        // navigate is inherited from BaseNavigationFragment.
        val direction = ReportTripProblemFragmentDirections.actionReportTripProblemToMessageSentDialog()
        navigate(direction)
    }

    private fun handleErrorEvent(event: ReportTripProblemScreenEvent.LoadingError) {
        // The message is skipped if the view is already destroyed and messagesShower is null.
        messagesShower?.showMessageByExecutionError(event.error)
    }

    private fun showTripSelection(event: ReportTripProblemScreenEvent.ShowTripSelectionEvent) {
        val title = getString(R.string.title_request_number)
        val selectedItem = event.selectedTrip
        val items = event.trips
        // The converter gets both the current selection and every option, so the bottom sheet
        // items can reflect what is already chosen.
        val convertedItems = SelectBottomSheetItemConverter.convertTrips(selectedItem, items)
        // "TRIP" is passed to the bottom sheet as its result key, and the result listener looks
        // for the same key in the returned bundle.
        navigateToSelection("TRIP", title, convertedItems)
    }

    private fun showProblemTypeSelection(event: ReportTripProblemScreenEvent.ShowProblemTypeSelectionEvent) {
        val title = getString(R.string.title_problem_type)
        val selectedItem = event.selectedProblem
        val items = event.problems
        val convertedItems = SelectBottomSheetItemConverter.convertTripProblems(selectedItem, items)
        navigateToSelection("TRIP_PROBLEM", title, convertedItems)
    }

    private fun navigateToSelection(
        resultKey: String,
        title: String,
        items: List<SelectBottomSheetItem>
    ) {
        val selectionData = SelectBottomSheetData(title, items)
        // The bottom sheet is opened through a global action in MainNavigationDirections, with
        // resultKey and the selection data as arguments.
        val direction = MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectionData)
        navigate(direction)
    }

    private fun setupFragmentResultListeners() {
        // Both selections come back under one request key, and the bundle key tells them apart. If
        // both keys are present, only TRIP is handled. If neither is present, nothing happens. The
        // !! throws if a key is present but holds a null string.
        setFragmentResultListener("BOTTOM_SHEET_RESULT") { _, bundle ->
            if (bundle.containsKey("TRIP")) {
                val tripCode = bundle.getString("TRIP")!!
                viewModel.onTripChanged(tripCode)
            } else if (bundle.containsKey("TRIP_PROBLEM")) {
                val problemCode = bundle.getString("TRIP_PROBLEM")!!
                viewModel.onProblemTypeChanged(problemCode)
            }
        }
    }

    private fun clearFocusFromFocusedView() {
        // focusedChild is the list's direct child that holds or contains focus. Clearing focus
        // there releases the focused row.
        binding.list.focusedChild?.clearFocus()
    }

    private fun scrollToListEnd() {
        adapter?.let { adapter ->
            val itemCount = adapter.itemCount
            // Lists of zero or one item are not scrolled. With 5 items, the list scrolls smoothly
            // to position 4.
            if (itemCount <= 1)
                return
            binding.list.smoothScrollToPosition(itemCount - 1)
        }
    }
}
