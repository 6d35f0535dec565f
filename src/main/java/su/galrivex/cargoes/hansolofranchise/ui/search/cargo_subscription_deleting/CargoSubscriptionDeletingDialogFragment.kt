/*
 * Shows a dialog that confirms deleting one cargo subscription, backed by a view model built from
 * the subscription id in the navigation arguments. Creating the dialog inflates the binding,
 * prepares Messages, starts collecting view model output and attaches button listeners. State
 * updates switch the delete button's loading look and the close button's enabled flag. Error
 * events show a message, and a deleted event posts a fragment result on the activity's fragment
 * manager and then dismisses.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscription_deleting

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.databinding.CargoSubscriptionDeletingDialogFragmentBinding
import su.galrivex.cargoes.hansolofranchise.ui.views.messages.Messages

class CargoSubscriptionDeletingDialogFragment : DialogFragment() {

    private val args by navArgs<CargoSubscriptionDeletingDialogFragmentArgs>()
    /**
     * The factory reads the id from the navigation arguments when the view model is first
     * accessed.
     */
    private val viewModel by viewModels<CargoSubscriptionDeletingViewModel> {
        CargoSubscriptionDeletingViewModelFactory(args.cargoSubscriptionId)
    }
    private var binding: CargoSubscriptionDeletingDialogFragmentBinding? = null
    private var messages: Messages? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Must run before setupListeners, which reads binding through safe calls and would attach
        // nothing if it were still null.
        binding = CargoSubscriptionDeletingDialogFragmentBinding.inflate(layoutInflater)
        initMessages()
        observeViewModel()
        setupListeners()

        return MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialog)
            .setView(binding!!.root)
            .create()
    }

    override fun onDestroyView() {
        // After these are cleared, any late state or event handling reaches the views through safe
        // calls and does nothing.
        binding = null
        messages = null
        super.onDestroyView()
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // Collection follows the lifecycle of the current navigation back stack entry
            findNavController().currentBackStackEntry?.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collector gets its own child coroutine, because collect suspends for as
                // long as its flow emits and would otherwise hold up the other.
                launch { observeScreenState() }
                launch { observeScreenEvent() }
            }
        }
    }

    private suspend fun observeScreenState() {
        viewModel.screenStateFlow.collect { screenState ->
            when (screenState) {
                is CargoSubscriptionDeletingScreenState.InitialScreenState -> {
                    handleInitialStateScreenState()
                }

                is CargoSubscriptionDeletingScreenState.DeletingScreenState -> {
                    handleDeletingScreenState()
                }
            }
        }
    }

    private fun handleInitialStateScreenState() {
        binding?.deleteButton?.setLoading(false)
        binding?.closeButton?.isEnabled = true
    }

    private fun handleDeletingScreenState() {
        // While a delete is running, the close button is disabled, so the dialog cannot be
        // dismissed through it mid-request.
        binding?.deleteButton?.setLoading(true)
        binding?.closeButton?.isEnabled = false
    }

    private suspend fun observeScreenEvent() {
        viewModel.screenEventFlow.collect { event ->
            when (event) {
                is CargoSubscriptionDeletingScreenEvent.DeletingErrorEvent -> {
                    handleDeletingErrorEvent(event)
                }

                is CargoSubscriptionDeletingScreenEvent.DeletedEvent -> {
                    handleDeletedEvent(event)
                }
            }
        }
    }

    private fun handleDeletingErrorEvent(event: CargoSubscriptionDeletingScreenEvent.DeletingErrorEvent) {
        messages?.showMessageByExecutionError(event.error)
    }

    private fun handleDeletedEvent(event: CargoSubscriptionDeletingScreenEvent.DeletedEvent) {
        // The result is posted before dismissing, and it carries the id from the event rather than
        // the navigation argument.
        setSubscriptionDeletedFragmentResult(event.subscriptionId)
        dismiss()
    }

    private fun initMessages() {
        messages = Messages(layoutInflater)
    }

    private fun setupListeners() {
        binding?.deleteButton?.setOnClickListener {
            viewModel.onDeleteButtonClicked()
        }

        binding?.closeButton?.setOnClickListener {
            dismiss()
        }
    }

    private fun setSubscriptionDeletedFragmentResult(subscriptionId: String) {
        // Listeners must register on the activity's supportFragmentManager with these same request
        // and bundle keys to receive the deleted id.
        val result = bundleOf("CARGOS_SUBSCRIPTION_ID" to subscriptionId)
        requireActivity()
            .supportFragmentManager
            .setFragmentResult("CARGOS_SUBSCRIPTION_DELETED", result)
    }
}
