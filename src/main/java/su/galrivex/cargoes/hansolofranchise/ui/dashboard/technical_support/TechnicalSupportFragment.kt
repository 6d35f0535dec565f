/*
 * Shows a support form as a RecyclerView list, sends the user's typing and button clicks to a view
 * model, and renders the view model's screen states and one-shot events. onViewCreated builds the
 * adapter, list helper and message shower, registers the keyboard listener, and then collects two
 * flows only while the view is at least STARTED. Each state rebuilds the list items through a
 * generator and diffs them into the adapter, locking the list while a message is sending. The
 * adapter, list helper and shower exist only between onViewCreated and onDestroyView, so later use
 * goes through null-safe calls.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.technical_support

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.user.UserRole
import su.galrivex.cargoes.hansolofranchise.core.extensions.ListExtension
import su.galrivex.cargoes.hansolofranchise.core.extensions.keyboard.KeyboardVisibilityListener
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.core.views.MessagesShower
import su.galrivex.cargoes.hansolofranchise.databinding.TechnicalSupportFragmentBinding
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.mail_us.TechnicalSupportAdapter
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.mail_us.TechnicalSupportGenerator
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.ButtonViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.MessageInputViewHolder

class TechnicalSupportFragment : BaseNavigationFragment(R.layout.technical_support_fragment),
    KeyboardVisibilityListener {

    private val binding by viewBinding(TechnicalSupportFragmentBinding::bind)

    /**
     * These view-bound helpers are nullable so onDestroyView can drop them and they do not outlive
     * the view.
     */
    private var adapter: TechnicalSupportAdapter? = null
    private var listExtension: ListExtension? = null
    private var messagesShower: MessagesShower? = null

    /**
     * Scoped to the fragment rather than its view, so the same view model and its flows survive
     * view recreation.
     */
    private val viewModel: TechnicalSupportViewModel by viewModels {
        TechnicalSupportViewModelFactory()
    }

    // <editor-fold defaultstate="collapsed" desc="Lifecycle">
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: state handling calls adapter?.updateWithDiffUtils, so if the adapter were
        // created after collection starts, early states would be silently dropped.
        initAdapter()
        initMessagesShower()
        setupListeners()
        observeStateAndEvents()
    }

    override fun onDestroyView() {
        // Cleared before super so the helpers holding the old list and view are released with the
        // view.
        adapter = null
        listExtension = null
        messagesShower = null

        super.onDestroyView()
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Keyboard">
    override fun onKeyboardHide() {
        super<KeyboardVisibilityListener>.onKeyboardHide()

        // Removes focus from the list's focused child, such as the message input, once the
        // keyboard is gone.
        clearFocusFromFocusedView()
    }

    override fun onKeyboardShow() {
        super<KeyboardVisibilityListener>.onKeyboardShow()

        // Brings the end of the list into view above the keyboard.
        scrollToListEnd()
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Initialization">
    private fun initAdapter() {
        adapter = TechnicalSupportAdapter(
            layoutInflater,
            object : MessageInputViewHolder.MessageInputViewHolderListener {
                override fun onMessageChanged(message: String) {
                    viewModel.onMessageChanged(message)
                }
            },
            object : ButtonViewHolder.ButtonViewHolderListener {
                override fun onButtonClicked(listItem: ListItem) {
                    // Hiding the keyboard first also triggers onKeyboardHide, which clears focus
                    // from the input before sending.
                    hideKeyboard()
                    viewModel.onSendMessageClicked()
                }
            },
        )
        // adapter was assigned just above, so the non-null assertion holds here.
        listExtension = ListExtension(binding.list).also { it.setAdapter(adapter!!) }
    }

    private fun initMessagesShower() {
        messagesShower = MessagesShower(
            viewLifecycleOwner,
            requireView(),
            layoutInflater,
        )
    }

    /**
     * Setup view listeners
     */
    private fun setupListeners() {
        setKeyboardVisibilityListener(this)
    }

    private fun observeStateAndEvents() {
        // Launched on the view lifecycle, so collection ends with the view; repeatOnLifecycle
        // cancels both children below STARTED and relaunches them on restart.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collect never returns while the flow is active, so each flow needs its own
                // coroutine; called in sequence, events would never be observed.
                launch {
                    observeState()
                }
                launch {
                    observeEvents()
                }
            }
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Screen state">
    private suspend fun observeState() {
        // The loader is hidden on every emission, so only a Loading state shows it again.
        viewModel.screenStateFlow.collect { state ->
            setupInitialState()

            when (state) {
                is TechnicalSupportScreenState.Loading -> handleLoadingState()
                is TechnicalSupportScreenState.Success -> handleSuccessState(state)
                is TechnicalSupportScreenState.MessageSending -> handleMessageSendingState(state)
            }
        }
    }

    /**
     * Setup initial visibilities
     */
    private fun setupInitialState() {
        binding.apply {
            loadingView.visibility = View.GONE
        }
    }

    /**
     * Setup loading state visibilities
     */
    private fun handleLoadingState() {
        binding.apply {
            loadingView.visibility = View.VISIBLE
            // The list stays hidden while loading; Success and MessageSending both make it visible
            // again.
            list.visibility = View.GONE
        }
    }

    /**
     * Setup success state visibilities
     */
    private fun handleSuccessState(state: TechnicalSupportScreenState.Success) {
        binding.apply {
            list.visibility = View.VISIBLE

            // Passing false unlocks the list, so a Success state after MessageSending releases the
            // lock.
            setupList(state.fieldSet, false, state.userRoles)
        }
    }

    /**
     * Setup message sending state visibilities
     */
    private fun handleMessageSendingState(state: TechnicalSupportScreenState.MessageSending) {
        binding.apply {
            list.visibility = View.VISIBLE

            // Passing true locks the list and tells the generator a message is in flight.
            setupList(state.fieldSet, true, state.userRoles)
        }
    }

    /**
     * Setup RecyclerView
     *
     * @param fieldSet Data to show
     * @param isSendingMessage True if message is sending now
     * @param userRoles The list of user's roles
     */
    private fun setupList(
        fieldSet: TechnicalSupportFieldSet,
        isSendingMessage: Boolean,
        userRoles: List<UserRole>,
    ) {
        setListLockedState(isSendingMessage)

        // A fresh generator builds the whole item list each time; the adapter diffs it against the
        // current items instead of rebinding everything.
        TechnicalSupportGenerator()
            .createTechnicalSupportListItems(fieldSet, isSendingMessage, userRoles)
            .also { items ->
                adapter?.updateWithDiffUtils(items)
            }
    }

    /**
     * Set locked state to the list
     *
     * @param isLocked True to lock
     */
    private fun setListLockedState(isLocked: Boolean) {
        // MessageSending locks the list; any other state unlocks it. Calls do nothing once the
        // view is destroyed.
        if (isLocked) {
            listExtension?.lock()
        } else {
            listExtension?.unlock()
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Screen event">
    private suspend fun observeEvents() {
        // Events are handled as they arrive: MessageSent opens the confirmation dialog, and Error
        // shows a message.
        viewModel.screenEventFLow.collect { event ->
            when (event) {
                is TechnicalSupportScreenEvent.MessageSent -> handleMessageSentEvent()
                is TechnicalSupportScreenEvent.Error -> handleErrorEvent(event)
            }
        }
    }

    /**
     * Navigate to the "Message sent" dialog
     */
    private fun handleMessageSentEvent() {
        navigate(TechnicalSupportFragmentDirections.actionTechnicalSupportToMessageSentDialog())
    }

    /**
     * Show appropriate error message
     */
    private fun handleErrorEvent(event: TechnicalSupportScreenEvent.Error) {
        // Does nothing if the view, and so the shower, is already destroyed.
        messagesShower?.showMessageByExecutionError(event.error)
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Others">
    private fun clearFocusFromFocusedView() {
        // focusedChild is the direct child of the list that holds focus, or null when nothing
        // inside it is focused.
        binding.list.focusedChild?.clearFocus()
    }

    private fun scrollToListEnd() {
        // Returns without scrolling when the adapter has been cleared.
        val listSize = adapter?.itemCount ?: return
        // Example: with 1 item nothing scrolls; with 4 items the list scrolls to position 3.
        if (listSize <= LAST_ITEM_SIZE) return

        binding.list.smoothScrollToPosition(listSize - 1)
    }
    // </editor-fold>

    companion object {
        /**
         * Lists with this many items or fewer are not scrolled when the keyboard opens.
         */
        private const val LAST_ITEM_SIZE = 1
    }
}
