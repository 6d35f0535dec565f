/*
 * Drives a data-entry screen for an arrival or departure operation, covering temperatures,
 * operation date and time, locking arm and space bars, on top of a view model. The screen's input
 * data is read lazily from JSON in NavObjectStore and handed to the view model factory, and the
 * layout is data-bound to that view model. Widgets forward clicks and error-clearing calls to the
 * view model, which answers through a screen event flow collected only while the view is STARTED.
 * Events open date or time pickers, scroll, show errors or navigate away, and the inherited
 * canNavigate flag keeps more than one picker from opening at once.
 */
package su.galrivex.cargoes.hansolofranchise.depart_arrival

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.core.store.NavObjectStore
import su.galrivex.cargoes.hansolofranchise.core.views.MessagesShower
import su.galrivex.cargoes.hansolofranchise.depart_arrival.data.OperationDataInputScreenData
import su.galrivex.cargoes.hansolofranchise.depart_arrival.databinding.FragmentTransportationOperationDataInputBinding
import su.galrivex.cargoes.hansolofranchise.utils.setActionBarTitle

class TransportationOperationDataInputFragment : BaseNavigationFragment(R.layout.fragment_transportation_operation_data_input) {

    // Screen data is stored as JSON in NavObjectStore under the "id" argument
    private val screenData: OperationDataInputScreenData by lazy {
        // Fails fast: a missing id argument or missing stored JSON throws on first access, which
        // is the first time viewModel or the title is used.
        val id = arguments?.getString("id") ?: throw IllegalArgumentException("id not found in arguments")
        val json = NavObjectStore.getJson(id) ?: throw IllegalStateException("json not found in NavObjectStore")
        val jsonAdapter = NavObjectStore.getJsonAdapter(OperationDataInputScreenData::class.java)
        // Any parsing exception is turned into null, so both a throwing parse and a parse that
        // returns null end in the same NullPointerException below.
        try {
            jsonAdapter.fromJson(json)
        } catch (exc: Throwable) {
            null
        } ?: throw NullPointerException("serializing error")
    }

    /**
     * The factory reads screenData, so the JSON is parsed when the view model is first created.
     */
    private val viewModel: TransportationOperationDataInputViewModel by viewModels {
        TransportationOperationDataInputViewModelFactory(screenData)
    }

    private val binding: FragmentTransportationOperationDataInputBinding by viewBinding(FragmentTransportationOperationDataInputBinding::bind)

    /**
     * Created in setupMessagesShower and cleared in onDestroyView, so calls must use a safe call
     * after the view is gone.
     */
    private var messagesShower: MessagesShower? = null

    /**
     * Holds the last shown date dialog so onDestroyView can dismiss it.
     */
    private var datePicker: DatePickerDialog? = null

    private var timePicker: MaterialTimePicker? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // The lambda's Boolean, from performClick, tells the framework whether the touch was
        // consumed; touching the root outside an EditText hides the soft keyboard.
        binding.root.setOnTouchListener { v, event ->
            if (v !is EditText) {
                closeKeyboard()
            }

            v.performClick()
        }

        // The error cleaners must be attached after the formatting watchers, and the messages
        // shower before the event collection starts, because Error events use it.
        setupActionBarTitle()
        setupTemperatureInputs()
        setupOperationDatePicker()
        setupOperationTimePicker()
        setupOperationSpaceBarsCount()
        setupErrorStatesCleaners()
        setupMessagesShower()
        setupObservables()
    }

    override fun onDestroyView() {
        // Dismissing the dialog keeps it from staying on screen tied to a view that no longer
        // exists.
        messagesShower = null
        datePicker?.dismiss()
        datePicker = null
        super.onDestroyView()
    }

    private fun closeKeyboard() {
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the fragment's root window token, so requireView throws if called when no view
        // exists.
        inputMethodManager.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    private fun setupActionBarTitle() {
        setActionBarTitle(getString(getTitleStringRes()))
    }

    /**
     * One filter array is shared by all three temperature fields; each field still gets its own
     * formatting watcher, since the watcher is bound to the field it edits.
     */
    private fun setupTemperatureInputs() {
        val temperatureInputFilters = arrayOf<InputFilter>(
            TemperatureInputFilter(),
        )

        with(binding.temperatureByTrailerText) {
            filters = temperatureInputFilters
            addTextChangedListener(TemperatureFormattingTextWatcher(this))
        }

        with(binding.temperatureByDocumentFromText) {
            filters = temperatureInputFilters
            addTextChangedListener(TemperatureFormattingTextWatcher(this))
        }

        with(binding.temperatureByDocumentToText) {
            filters = temperatureInputFilters
            addTextChangedListener(TemperatureFormattingTextWatcher(this))
        }
    }

    private fun setupOperationDatePicker() {
        // The field takes focus without raising the keyboard; the dialog itself is opened later by
        // handleDateChangeClick when a DateChangeClick event arrives, not by this listener.
        binding.operationDateText.showSoftInputOnFocus = false
        binding.operationDateText.setOnClickListener {
            viewModel.onOperationDateTextClick()
        }
    }

    private fun setupOperationTimePicker() {
        binding.operationTimeText.showSoftInputOnFocus = false
        binding.operationTimeText.setOnClickListener {
            viewModel.onOperationTimeTextClick()
        }
    }

    private fun setupOperationSpaceBarsCount() {
        // Items come from viewModel.spaceBarsItems as they are at setup time; the adapter shows
        // each through its toString in a simple one-line row.
        binding.spaceBarsCountText.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                viewModel.spaceBarsItems
            )
        )
    }

    /**
     * Each control clears only the error it owns; any change to a radio button, text or toggle
     * removes that error right away, before any new validation.
     */
    private fun setupErrorStatesCleaners() {
        binding.temperatureByTrailerWithMode.setOnCheckedChangeListener { _, _ ->
            viewModel.clearTemperatureByTrailerModeError()
        }
        binding.temperatureByTrailerWithoutMode.setOnCheckedChangeListener { _, _ ->
            viewModel.clearTemperatureByTrailerModeError()
        }
        binding.temperatureByDocumentNoRequirements.setOnCheckedChangeListener { _, _ ->
            viewModel.clearTemperatureByDocumentModeError()
        }
        binding.temperatureByDocumentWithMode.setOnCheckedChangeListener { _, _ ->
            viewModel.clearTemperatureByDocumentModeError()
        }
        binding.temperatureByDocumentWithoutMode.setOnCheckedChangeListener { _, _ ->
            viewModel.clearTemperatureByDocumentModeError()
        }
        // These watchers run on every text change, including ones made by
        // TemperatureFormattingTextWatcher, so reformatting also clears the error.
        binding.temperatureByTrailerText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.clearTemperatureByTrailerError()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            },
        )
        binding.temperatureByDocumentFromText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.clearTemperatureByDocumentFromError()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            },
        )
        binding.temperatureByDocumentToText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.clearTemperatureByDocumentToError()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            },
        )
        binding.lockingArmToggle.addOnButtonCheckedListener { _, _, _ ->
            viewModel.clearLockingArmErrorState()
        }
        // Changing the space bars toggle clears the count error too, because both errors belong to
        // the same toggle group.
        binding.spaceBarsToggle.addOnButtonCheckedListener { _, _, _ ->
            viewModel.clearSpaceBarsErrorState()
            viewModel.clearSpaceBarsCountErrorState()
        }
        binding.spaceBarsCountText.setOnItemClickListener { _, _, _, _ ->
            viewModel.clearSpaceBarsCountErrorState()
        }
    }

    private fun setupMessagesShower() {
        // Bound to viewLifecycleOwner and the current root, so it is rebuilt for every new view.
        messagesShower = MessagesShower(
            viewLifecycleOwner,
            binding.root,
            layoutInflater,
        )
    }

    private fun setupObservables() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns, so no event is handled while the screen is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeEvents() }
            }
        }
    }

    private suspend fun observeEvents() {
        viewModel.screenEventFlow.collect { event ->
            when (event) {
                is TransportationOperationDataInputScreenEvent.ScrollToOperationDate -> handleScrollToOperationDateEvent()
                is TransportationOperationDataInputScreenEvent.Error -> handleErrorEvent(event)
                is TransportationOperationDataInputScreenEvent.NavigateToAlreadyInputted -> navigateToAlreadyInputted(event.id)
                is TransportationOperationDataInputScreenEvent.NavigateToCompleteDialog -> navigateToTransportationCompleted(event.screenData)
                is TransportationOperationDataInputScreenEvent.NavigateToRequestDetails -> navigateToRequestDetails(event.screenData)
                is TransportationOperationDataInputScreenEvent.DateChangeClick -> handleDateChangeClick(event.operationDateTime)
                is TransportationOperationDataInputScreenEvent.TimeChangeClick -> handleTimeChangeClick(event.operationDateTime)
                // Matched as a single object value rather than with an is check, unlike the other
                // events.
                TransportationOperationDataInputScreenEvent.NavigateToErrorDialog -> navigateToErrorDialog()
                is TransportationOperationDataInputScreenEvent.NavigateToCompleteWithDocumentsDialog -> navigateToTransportationCompletedWithDocuments(event.screenData)
                is TransportationOperationDataInputScreenEvent.NavigateToReview -> navigateToReview(event)
            }
        }
    }

    private fun handleDateChangeClick(operationDateTime: DateTime) {
        // Guards against a second picker from repeated taps; every exit path of the dialog (date
        // set, dismiss, cancel) sets the flag back to true.
        if (canNavigate) {
            canNavigate = false

            // Joda months run from 1 to 12 while DatePickerDialog uses 0 to 11: a March date gives
            // monthOfYear 3, the picker opens on 2, and choosing that month calls setOperationDate
            // with 2 + 1 = 3.
            val datePicker = DatePickerDialog(
                requireContext(),
                { _, year, month, dayOfMonth ->
                    canNavigate = true
                    viewModel.setOperationDate(year, month + 1, dayOfMonth)
                },
                operationDateTime.year,
                operationDateTime.monthOfYear - 1,
                operationDateTime.dayOfMonth
            )
            // Listeners are attached before show so that closing the dialog in any way reopens
            // navigation.
            datePicker.setOnDismissListener {
                canNavigate = true
            }
            datePicker.setOnCancelListener {
                canNavigate = true
            }
            datePicker.show()

            this.datePicker = datePicker
        }
    }

    private fun handleTimeChangeClick(operationDateTime: DateTime) {
        if (canNavigate) {
            canNavigate = false

            // Opens in keyboard input mode with a 24-hour clock, preset to the operation's hour
            // and minute; for example, 14:05 shows as hour 14, minute 5.
            val timePicker = MaterialTimePicker.Builder()
                .setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD)
                .setTimeFormat(TimeFormat.CLOCK_24H)
                .setHour(operationDateTime.hourOfDay)
                .setMinute(operationDateTime.minuteOfHour)
                .build()
            // Hour and minute are read from the picker at click time, so they reflect what the
            // user entered, not the starting values.
            timePicker.addOnPositiveButtonClickListener {
                canNavigate = true
                viewModel.setOperationTime(timePicker.hour, timePicker.minute)
            }
            timePicker.addOnDismissListener {
                canNavigate = true
            }
            timePicker.addOnCancelListener {
                canNavigate = true
            }
            // Shown on the activity's fragment manager under a fixed tag.
            timePicker.show(requireActivity().supportFragmentManager, "MaterialTimePicker")

            this.timePicker = timePicker
        }
    }

    private fun handleScrollToOperationDateEvent() {
        // The layout's x and y are float offsets within its parent, cut to whole pixels before the
        // smooth scroll.
        binding.scrollView.smoothScrollTo(binding.operationDateLayout.x.toInt(), binding.operationDateLayout.y.toInt())
    }

    private fun handleErrorEvent(event: TransportationOperationDataInputScreenEvent.Error) {
        // After onDestroyView the shower is null and the error is dropped without being shown.
        messagesShower?.showMessageByExecutionError(event.error)
    }

    private fun navigateToAlreadyInputted(id: String) {
        // The error screen gets the same title as this screen, so it matches the arrival or
        // departure flow.
        navigate(
            TransportationOperationDataInputFragmentDirections.actionOperationDataInputToErrorDataAlreadyInputted(
                id,
                getString(getTitleStringRes())
            )
        )
    }

    @StringRes
    private fun getTitleStringRes(): Int {
        // The when must cover every OperationState because its value is returned, so adding a
        // state will not compile until a title is chosen here.
        return when (screenData.operationState) {
            OperationState.ARRIVAL -> R.string.button_notify_about_arrival
            OperationState.DEPARTURE -> R.string.button_notify_about_departure
        }
    }

    private fun navigateToErrorDialog() {
        navigate(TransportationOperationDataInputFragmentDirections.actionGlobalErrorUnavailableOperation())
    }

    private fun navigateToRequestDetails(screenData: OperationDataInputScreenData) {
        // An empty result under UPDATE_REQUESTS is posted on the parent manager before leaving, so
        // a listener there for that key can refresh; four of the exits here do this, and the
        // already-inputted and error exits do not.
        parentFragmentManager.setFragmentResult(UPDATE_REQUESTS, bundleOf())
        navigate(
            TransportationOperationDataInputFragmentDirections.actionOperationDataInputToRequestDetails(
                screenData.requestId,
                screenData.orderNumber,
                screenData.requestType
            ),
        )
    }

    private fun navigateToReview(event: TransportationOperationDataInputScreenEvent.NavigateToReview) {
        parentFragmentManager.setFragmentResult(UPDATE_REQUESTS, bundleOf())
        // isCompletedTrip is always true on this path; the other arguments come straight from the
        // event.
        navigate(
            TransportationOperationDataInputFragmentDirections.actionOperationDataInputToReviewScreen(
                templateId = event.templateId,
                reviewObjectId = event.reviewObjectId,
                orderKeySt = event.orderKeySt,
                rating = event.rating,
                isCompletedTrip = true,
            ),
        )
    }

    private fun navigateToTransportationCompleted(screenData: OperationDataInputScreenData) {
        // This dialog gets the trip id, while the documents variant below gets the request id and
        // number.
        parentFragmentManager.setFragmentResult(UPDATE_REQUESTS, bundleOf())
        navigate(
            TransportationOperationDataInputFragmentDirections.actionOperationDataInputToCompletedDialog(
                screenData.tripId,
                screenData.requestType
            )
        )
    }

    private fun navigateToTransportationCompletedWithDocuments(screenData: OperationDataInputScreenData) {
        parentFragmentManager.setFragmentResult(UPDATE_REQUESTS, bundleOf())
        navigate(
            TransportationOperationDataInputFragmentDirections.actionOperationDataInputToCompletedWithDocumentsDialog(
                id = screenData.requestId,
                requestNumber = screenData.orderNumber,
                requestType = screenData.requestType,
            ),
        )
    }

    private companion object {
        /**
         * Key shared by the four fragment results posted before navigation.
         */
        const val UPDATE_REQUESTS = "UPDATE_REQUESTS"
    }
}
