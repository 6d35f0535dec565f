/*
 * Runs the SMS-code verification screen for a cargo request. It reads its screen data from
 * NavObjectStore under the id passed in arguments, and builds the view model from that data. Code
 * the user types or that arrives by SMS goes to the view model. Each state emission rewrites the
 * code field, the verify button, the field error and the resend timer. One-shot events either
 * navigate to the success or cargo error screen, or post a fragment result and go back. Helpers
 * tied to the view are created in onViewCreated and released in onDestroyView, and collection runs
 * only while the view is at least STARTED.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_verification

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.MainNavigationDirections
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.analytics.screens.cargo_reserve.CargoReserveAnalytics
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.ExternalIntegrationTypeStatus
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.core.sms.SmsVerificationCodeTracker
import su.galrivex.cargoes.hansolofranchise.core.store.NavObjectStore
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.RequestVerificationFragmentBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.CargoRequestVerificationFieldSetErrorParser
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.verification.CargoRequestVerificationScreenData
import su.galrivex.cargoes.hansolofranchise.ui.request_verification.CargoRequestVerificationEvent.CargoChangedErrorEvent
import su.galrivex.cargoes.hansolofranchise.ui.request_verification.CargoRequestVerificationEvent.CargoErrorEvent
import su.galrivex.cargoes.hansolofranchise.ui.request_verification.CargoRequestVerificationEvent.CargoUnavailableErrorEvent
import su.galrivex.cargoes.hansolofranchise.ui.request_verification.CargoRequestVerificationEvent.ObligatoryRequestVerifiedEvent
import su.galrivex.cargoes.hansolofranchise.ui.request_verification.CargoRequestVerificationEvent.RequestCodeResendErrorEvent
import su.galrivex.cargoes.hansolofranchise.ui.request_verification.CargoRequestVerificationEvent.RequestVerifiedEvent
import su.galrivex.cargoes.hansolofranchise.ui.request_verification.CargoRequestVerificationEvent.VerifyCodeErrorEvent
import su.galrivex.cargoes.hansolofranchise.ui.verification.RequestVerificationUtils
import su.galrivex.cargoes.hansolofranchise.ui.views.messages.RequestMessages
import su.galrivex.cargoes.hansolofranchise.ui.views.messages.RequestVerificationMessages
import su.galrivex.cargoes.hansolofranchise.utils.removePadding
import su.galrivex.cargoes.hansolofranchise.utils.setActionBarTitle

class CargoRequestVerificationFragment :
    BaseNavigationFragment(R.layout.request_verification_fragment) {

    private val binding by viewBinding(RequestVerificationFragmentBinding::bind)
    /**
     * Lazy, so arguments are parsed on first access; a missing id, missing JSON or failed parse
     * throws rather than leaving the screen half-built.
     */
    private val screenData: CargoRequestVerificationScreenData by lazy { readScreenDataArguments() }

    /**
     * The factory reads screenData, so the first access of viewModel is also what triggers
     * argument parsing.
     */
    private val viewModel: CargoRequestVerificationViewModel by viewModels {
        CargoRequestVerificationViewModelFactory(
            screenData.requestType,
            screenData.cargoRequest,
            screenData.requestVerification
        )
    }
    /**
     * Set in setupMessages and nulled in onDestroyView; the event handlers dereference these with
     * !!, which holds only because events are collected under the view lifecycle.
     */
    private var requestMessages: RequestMessages? = null
    private var requestVerificationMessages: RequestVerificationMessages? = null
    private var requestVerificationUtils: RequestVerificationUtils? = null
    private var smsVerificationCodeTracker: SmsVerificationCodeTracker? = null

    private val cargoId: String
        get() = screenData.cargoRequest.placementId

    /**
     * Order matters: setupRequestVerificationUtils must run before setupHint, setupDescription,
     * setupListeners and startResendTimer, which reach the utils through ?. and would silently do
     * nothing otherwise. setupMessages must run before observeState so error events find their
     * message helpers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRequestVerificationUtils()
        setupHint()
        setupDescription()
        setupListeners()
        setupAppBar()
        setupMessages()
        setupSmsVerificationCodeTracker()
        observeState()
        setFocusToCodeEditAndShowKeyboard()
        setupOnBackPressedDispatcher()
    }

    /**
     * Drops references to view-bound helpers so the fragment does not keep the destroyed view
     * alive across a back-stack visit.
     */
    override fun onDestroyView() {
        requestVerificationMessages = null
        requestMessages = null
        smsVerificationCodeTracker = null
        super.onDestroyView()
    }

    /**
     * Sends the break-reservation analytics event for this cargo on each pass through here,
     * including the back-navigation done after cargo-changed and cargo-unavailable events.
     */
    override fun onBackPressed(shouldHideKeyboard: Boolean) {
        CargoReserveAnalytics.sendBreakReservEvent(cargoId)
        super.onBackPressed(shouldHideKeyboard)
    }

    /**
     * Chain: the argument "id" is a key into NavObjectStore, which returns JSON that the adapter
     * parses. runCatching turns any parse exception, and a null result, into the "serializing
     * error" exception.
     */
    private fun readScreenDataArguments(): CargoRequestVerificationScreenData {
        val screenDataId = arguments?.getString("id")
            ?: throw IllegalArgumentException("id not found in arguments")
        val json = NavObjectStore.getJson(screenDataId)
            ?: error("json not found in NavObjectStore")
        val jsonAdapter = NavObjectStore.getJsonAdapter(CargoRequestVerificationScreenData::class.java)
        return runCatching { jsonAdapter.fromJson(json) }.getOrNull()
            ?: throw NullPointerException("serializing error")
    }

    /**
     * The tracker feeds codes received by SMS into the same view model path as typed codes, so
     * showCodeText then puts them into the field.
     */
    private fun setupSmsVerificationCodeTracker() {
        smsVerificationCodeTracker = SmsVerificationCodeTracker(
            this,
            viewModel::onSmsVerificationCodeReceived
        )
    }

    private fun setupRequestVerificationUtils() {
        requestVerificationUtils = RequestVerificationUtils()
    }

    private fun setFocusToCodeEditAndShowKeyboard() {
        setFocusToCodeEdit()
        showKeyboard()
    }

    private fun setFocusToCodeEdit() {
        binding.codeEdit.requestFocus()
    }

    /**
     * repeatOnLifecycle cancels all three collectors when the view drops below STARTED and
     * relaunches them when it returns. The event channels are read via receiveAsFlow, so each
     * event goes to one collector only.
     */
    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    observeScreenState()
                }
                launch {
                    observeEvents()
                }
                launch {
                    observeAnalyticEvents()
                }
            }
        }
    }

    private suspend fun observeScreenState() {
        // Every emission restarts the resend timer with the latest end time, so the button's
        // countdown follows the state.
        viewModel.screenStateFlow.collect { screenState ->
            showCodeText(screenState)
            showVerifyButton(screenState)
            showFieldsErrors(screenState)
            startResendTimer()
        }
    }

    private fun showCodeText(screenState: CargoRequestVerificationState) {
        val code = screenState.fields.verificationCodeField.value
        // Skipping equal text avoids setText re-firing the text watcher, which would call
        // onCodeChanged again, and avoids resetting the cursor while the user types.
        if (code != binding.codeEdit.text.toString()) {
            binding.codeEdit.setText(code)
        }
    }

    private fun showVerifyButton(screenState: CargoRequestVerificationState) {
        // Example: lifetime 45 and attemptsLeft 3 while not verifying enables the button; lifetime
        // 0 or attemptsLeft 0 disables it. A null attemptsLeft throws here.
        val isExpired = screenState.requestVerification.codeLifetime == 0
        val isLeftAttempts = screenState.requestVerification.attemptsLeft!! > 0

        val isEnabledVerifyCode = !screenState.isVerifyingCode && !isExpired && isLeftAttempts
        binding.verifyButton.setEnabled(isEnabledVerifyCode)
        binding.verifyButton.setLoading(screenState.isVerifyingCode)
    }

    private fun showFieldsErrors(screenState: CargoRequestVerificationState) {
        // The attempts flag lets the parser choose a different code-field error once no attempts
        // remain.
        val isLeftAttempts = screenState.requestVerification.attemptsLeft!! > 0
        val fieldSetErrorParser = CargoRequestVerificationFieldSetErrorParser(screenState.fields)
        binding.codeInput.error = fieldSetErrorParser.getErrorMessageForCodeField(isLeftAttempts)
    }

    private fun startResendTimer() {
        // Reads the flow's current value rather than the collected item, so the timer always gets
        // the newest end time and resending flag.
        val endTimeInMillis = viewModel.screenStateFlow.value.timeWhenResendCodeIsAvailable
        val isResendingCode = viewModel.screenStateFlow.value.isResendingCode
        requestVerificationUtils?.startResendTimer(
            viewLifecycleOwner.lifecycleScope,
            binding.sendButton,
            endTimeInMillis,
            isResendingCode
        )
    }

    private suspend fun observeAnalyticEvents() {
        viewModel.analyticsEventsChannel.receiveAsFlow().collect { event ->
            CargoRequestVerificationAnalyticsHandler.handle(event)
        }
    }

    private suspend fun observeEvents() {
        // ObligatoryRequestVerifiedEvent takes the same success path as RequestVerifiedEvent. The
        // two cargo-state events are objects matched by equality, without is.
        viewModel.eventChannel.receiveAsFlow().collect { event ->
            when (event) {
                is RequestCodeResendErrorEvent -> handleRequestCodeResendErrorEvent(event)
                is RequestVerifiedEvent -> handleRequestVerifiedEvent()
                is VerifyCodeErrorEvent -> handleVerifyCodeErrorEvent(event)
                is ObligatoryRequestVerifiedEvent -> handleRequestVerifiedEvent()
                is CargoErrorEvent -> navigate(MainNavigationDirections.actionToCargoError(event.data))
                CargoChangedErrorEvent -> {
                    // Posts an empty result under the key that setupListeners listens for, then
                    // leaves the screen through onBackPressed, so break-reservation analytics is
                    // sent too.
                    setFragmentResult("CARGO_CHANGED", bundleOf())
                    onBackPressed()
                }
                CargoUnavailableErrorEvent -> {
                    setFragmentResult("UNAVAILABLE_CARGO", bundleOf())
                    onBackPressed()
                }
            }
        }
    }

    private fun handleRequestCodeResendErrorEvent(event: RequestCodeResendErrorEvent) {
        requestMessages!!.showMessageByExecutionError(event.error)
    }

    private fun handleRequestVerifiedEvent() {

        // Shadows the cargoId property with the same placementId value.
        val cargoId = screenData.cargoRequest.placementId
        val orderKeySt = screenData.orderKeySt
        val distance = screenData.distance
        val externalType = screenData.externalType

        // A null externalType is passed to the success screen as NONE.
        navigate(
            CargoRequestVerificationFragmentDirections.actionRequestVerificationToSuccess(
                distance,
                cargoId,
                orderKeySt,
                externalType ?: ExternalIntegrationTypeStatus.NONE
            )
        )
    }

    private fun handleVerifyCodeErrorEvent(event: VerifyCodeErrorEvent) {
        requestVerificationMessages!!.showMessageByExecutionError(event.error)
    }

    private fun setupListeners() {
        // The watcher hands each edited code to the view model, which echoes it back through
        // state; showCodeText's equality check stops that loop.
        val textWatcher = requestVerificationUtils?.createCodeTextWatcher(binding.codeEdit) {
            viewModel.onCodeChanged(it)
        }
        binding.codeEdit.addTextChangedListener(textWatcher)
        binding.sendButton.setOnClickListener { viewModel.onResendCodeButtonClicked() }
        binding.verifyButton.setOnClickListener { viewModel.onVerifyCodeButtonClicked() }

        // Each listener clears itself on its first result, so the view model is notified once per
        // registration.
        setFragmentResultListener("CARGO_CHANGED") { _, _ ->
            clearFragmentResultListener("CARGO_CHANGED")
            viewModel.onCargoChangedHandled()
        }
        setFragmentResultListener("UNAVAILABLE_CARGO") { _, _ ->
            clearFragmentResultListener("UNAVAILABLE_CARGO")
            viewModel.onUnavailableCargoHandled()
        }
    }

    private fun setupDescription() {
        // With no phone in the verification data, an empty string is passed to build the
        // description.
        val phoneNumber: String = screenData.requestVerification.phone ?: ""
        binding.codeDescriptionText.text = requestVerificationUtils?.getDescription(phoneNumber)
    }

    private fun setupHint() {
        binding.codeInput.removePadding()
        binding.codeEdit.hint = requestVerificationUtils?.getSmsCodeHint()
    }

    private fun setupAppBar() {
        setActionBarTitle(ResourcesUtils.getString(R.string.title_verification))
    }

    private fun setupMessages() {
        requestMessages = RequestMessages(viewLifecycleOwner, requireView(), layoutInflater)
        requestVerificationMessages = RequestVerificationMessages(
            viewLifecycleOwner, requireView(), layoutInflater
        )
    }

    private fun setupOnBackPressedDispatcher() {
        // The callback is bound to viewLifecycleOwner, so it is removed with the view. It sends
        // system back presses to onBackPressed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onBackPressed()
        }
    }
}
