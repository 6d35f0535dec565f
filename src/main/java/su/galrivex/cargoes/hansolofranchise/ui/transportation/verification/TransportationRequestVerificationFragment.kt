/*
 * Runs the screen where the user enters the SMS code for a transportation request, verifies it or
 * asks for a resend, and then navigates on success. The screen data is decoded from NavObjectStore
 * using the "id" argument, and the view model is built from that data. Two flows from the view
 * model drive the view. The state flow fills in the code text, the verify button, the field error
 * and the resend timer. The event flow shows error messages or sends fragment results and
 * navigates. The helpers are created in onViewCreated and released in onDestroyView.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.verification

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestType
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.core.sms.SmsVerificationCodeTracker
import su.galrivex.cargoes.hansolofranchise.core.store.NavObjectStore
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.RequestVerificationFragmentBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.CargoRequestVerificationFieldSetErrorParser
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.verification.TransportationRequestVerificationScreenData
import su.galrivex.cargoes.hansolofranchise.ui.main.MainActivity
import su.galrivex.cargoes.hansolofranchise.ui.verification.RequestVerificationUtils
import su.galrivex.cargoes.hansolofranchise.ui.views.messages.RequestMessages
import su.galrivex.cargoes.hansolofranchise.ui.views.messages.RequestVerificationMessages
import su.galrivex.cargoes.hansolofranchise.utils.removePadding
import su.galrivex.cargoes.hansolofranchise.utils.setActionBarTitle

class TransportationRequestVerificationFragment :
    BaseNavigationFragment(R.layout.request_verification_fragment) {

    /**
     * These helpers live with the view. They are set in onViewCreated and nulled in onDestroyView,
     * so their safe calls do nothing when no view exists.
     */
    private var verificationMessages: RequestVerificationMessages? = null
    private var requestMessages: RequestMessages? = null
    private var smsVerificationCodeTracker: SmsVerificationCodeTracker? = null

    private var requestVerificationUtils: RequestVerificationUtils? = null

    private val binding: RequestVerificationFragmentBinding by viewBinding(
        RequestVerificationFragmentBinding::bind,
    )

    /**
     * Decoded on first access, which happens when the view model factory runs or when
     * setupDescription reads the phone. A missing id throws IllegalArgumentException, and missing
     * JSON throws IllegalStateException. runCatching swallows any parse exception, so both a parse
     * failure and a null result surface as the same NullPointerException.
     */
    private val screenData: TransportationRequestVerificationScreenData by lazy {
        val id = arguments?.getString("id")
            ?: throw IllegalArgumentException("id not found in arguments")
        val json = NavObjectStore.getJson(id)
            ?: error("json not found in NavObjectStore")
        val adapter = NavObjectStore.getJsonAdapter(TransportationRequestVerificationScreenData::class.java)
        runCatching { adapter.fromJson(json) }.getOrNull() ?: throw NullPointerException("serializing error")
    }

    /**
     * The factory reads screenData, so screenData is decoded no later than the first use of
     * viewModel.
     */
    private val viewModel: TransportationRequestVerificationViewModel by viewModels {
        TransportationRequestVerificationViewModelFactory(
            screenData = screenData,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requestVerificationUtils must be created before the hint, description and listener
        // setup. Those steps call it through safe calls and would silently do nothing if it were
        // still null. The message helpers are set before observation starts so that events find
        // them in place.
        setupRequestVerificationUtils()
        setupHint()
        setupDescription()
        setupListeners()
        setupAppBar()
        setupMessages()
        setupSmsVerificationCodeTracker()
        observeStateAndEvents()
    }

    override fun onResume() {
        super.onResume()
        // The code field is refocused and the keyboard shown on every resume, not only the first
        // one.
        setFocusToCodeEditAndShowKeyboard()
    }

    override fun onDestroyView() {
        verificationMessages = null
        requestMessages = null
        smsVerificationCodeTracker = null
        super.onDestroyView()
    }

    private fun setupSmsVerificationCodeTracker() {
        smsVerificationCodeTracker = SmsVerificationCodeTracker(
            fragment = this,
            onSmsCodeReceivedAction = viewModel::onSmsVerificationCodeReceived,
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
     * repeatOnLifecycle cancels both collectors when the view falls below STARTED and relaunches
     * them on the next start. The two child launches let state and events be collected at the same
     * time.
     */
    private fun observeStateAndEvents() = with(viewLifecycleOwner) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeScreenState() }
                launch { observeEvents() }
            }
        }
    }

    private suspend fun observeScreenState() {
        viewModel.screenStateFlow.collect { state ->
            showCodeText(state)
            showVerifyButton(state)
            showFieldsErrors(state)
            startResendTimer(state)
        }
    }

    private fun showCodeText(state: TransportationRequestVerificationState) {
        val code = state.fields.verificationCodeField.value
        // This check is needed because setText triggers the text watcher, which calls
        // viewModel.onCodeChanged. That would emit a new state and risk a loop, and it would also
        // move the cursor while the user types.
        if (code != binding.codeEdit.text.toString()) {
            binding.codeEdit.setText(code)
        }
    }

    private fun showVerifyButton(state: TransportationRequestVerificationState) {
        val isCodeExpired = state.isCodeExpired()
        val hasAttemptsLeft = state.areAttemptsLeft
        // Every condition must hold. For example, verifying = false, not expired and attempts left
        // = true enables the button. If any one of them fails, the button is disabled.
        binding.verifyButton.isEnabled =
            !state.isVerifyingCode && isCodeExpired.not() && hasAttemptsLeft
        binding.verifyButton.setLoading(state.isVerifyingCode)
    }

    private fun showFieldsErrors(state: TransportationRequestVerificationState) {
        val areAttemptsLeft = state.areAttemptsLeft
        // A new parser is built for every emission from the current field set. The attempts flag
        // is passed so the error text can depend on it.
        val errorParser = CargoRequestVerificationFieldSetErrorParser(state.fields)
        binding.codeInput.error = errorParser.getErrorMessageForCodeField(areAttemptsLeft)
    }

    /**
     * This runs on every state emission. It uses the view lifecycle scope, so any timer work ends
     * with the view rather than with the fragment.
     */
    private fun startResendTimer(state: TransportationRequestVerificationState) {
        requestVerificationUtils?.startResendTimer(
            lifecycleScope = viewLifecycleOwner.lifecycleScope,
            sendButton = binding.sendButton,
            timeWhenResendCodeIsAvailable = state.timeWhenResendCodeIsAvailable,
            isResendingCode = state.isResendingCode,
        )
    }

    private suspend fun observeEvents() {
        viewModel.screenEventsFlow.collect { event ->
            when (event) {
                is TransportationRequestVerificationEvent.RequestCodeResendErrorEvent -> {
                    // The resend failure and the verify failure go to different message helpers.
                    requestMessages?.showMessageByExecutionError(event.error)
                }
                is TransportationRequestVerificationEvent.RequestVerifiedEvent -> {
                    handleRequestVerifiedEvent(event)
                }
                is TransportationRequestVerificationEvent.EditingRequestVerifiedEvent -> {
                    handleEditingRequestVerifiedEvent(event)
                }
                is TransportationRequestVerificationEvent.VerifyCodeErrorEvent -> {
                    verificationMessages?.showMessageByExecutionError(event.error)
                }
            }
        }
    }

    private fun setupListeners() = with(binding) {
        // The watcher pushes each code change to the view model, which echoes it back through the
        // state flow into showCodeText.
        codeEdit.addTextChangedListener(
            requestVerificationUtils?.createCodeTextWatcher(
                view = codeEdit,
                onTextChangedAction = viewModel::onCodeChanged,
            ),
        )
        sendButton.setOnClickListener {
            viewModel.onResendCodeButtonClicked()
        }
        verifyButton.setOnClickListener {
            viewModel.onVerifyCodeButtonClicked()
        }
    }

    /**
     * When an existing request is edited, listeners get a refresh signal with an empty bundle. The
     * user is then taken to that request's detail tabs, typed as TRANSPORTATION.
     */
    private fun handleEditingRequestVerifiedEvent(
        event: TransportationRequestVerificationEvent.EditingRequestVerifiedEvent,
    ) {
        setFragmentResult(
            "UPDATE_REQUESTS",
            bundleOf(),
        )
        navigate(
            TransportationRequestVerificationFragmentDirections
                .actionTransportationVerificationToRequestDetailsTabs(
                    requestId = event.requestId,
                    requestNumber = event.requestNumber,
                    requestType = RequestType.TRANSPORTATION,
                ),
        )
    }

    private fun handleRequestVerifiedEvent(
        event: TransportationRequestVerificationEvent.RequestVerifiedEvent,
    ) {
        // When a new request is verified, two results are sent: the accepted number under
        // "TRANSPORTATION_NUMBER", and then the same empty refresh signal. Listeners match on
        // these exact key strings.
        setFragmentResult(
            "TRANSPORTATION_ACCEPTED",
            bundleOf(
                "TRANSPORTATION_NUMBER" to event.requestNumber,
            ),
        )
        setFragmentResult(
            "UPDATE_REQUESTS",
            bundleOf(),
        )
        navigate(
            TransportationRequestVerificationFragmentDirections
                .actionTransportationVerificationToTransportationsTabs(),
        )
    }

    /**
     * This starts MainActivity with a boolean extra keyed by the TRANSPORTATION enum name.
     * FLAG_ACTIVITY_SINGLE_TOP reuses an instance already on top instead of stacking a new one.
     * The current activity is then finished.
     */
    private fun openTransportationScreen() {
        val bundle = bundleOf(RequestType.TRANSPORTATION.toString() to true)
        val intent = Intent(activity, MainActivity::class.java).apply {
            putExtras(bundle)
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        startActivity(intent)
        activity?.finish()
    }

    private fun setupDescription() {
        // A null phone becomes an empty string before the description is built.
        val phone = screenData.requestVerification.phone.orEmpty()
        binding.codeDescriptionText.text = requestVerificationUtils?.getDescription(phone)
    }

    private fun setupHint() = with(binding) {
        codeEdit.hint = requestVerificationUtils?.getSmsCodeHint()
        codeInput.removePadding()
    }

    private fun setupAppBar() {
        setActionBarTitle(ResourcesUtils.getString(R.string.title_verification))
    }


    /**
     * requireView is valid here because this is called from onViewCreated. Both helpers are bound
     * to viewLifecycleOwner, not to the fragment.
     */
    private fun setupMessages() {
        requestMessages = RequestMessages(
            lifecycleOwner = viewLifecycleOwner,
            view = requireView(),
            inflater = layoutInflater,
        )
        verificationMessages = RequestVerificationMessages(
            lifecycleOwner = viewLifecycleOwner,
            view = requireView(),
            inflater = layoutInflater,
        )
    }
}
