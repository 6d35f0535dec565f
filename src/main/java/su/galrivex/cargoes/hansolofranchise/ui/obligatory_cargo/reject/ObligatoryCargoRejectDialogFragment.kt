/*
 * Shows a confirmation dialog for rejecting an obligatory cargo, driven by a view model that is
 * built from the navigation arguments. Confirm is passed to the view model. Its screen state
 * switches the buttons between idle and loading. Its one-off events either send fragment results
 * to the parent or show an error through a message helper bound to the parent fragment's view, and
 * then close the dialog. Both flows are collected only while the current back stack entry is at
 * least started.
 */
package su.galrivex.cargoes.hansolofranchise.ui.obligatory_cargo.reject

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.databinding.ObligatoryCargoRejectDialogFragmentBinding
import su.galrivex.cargoes.hansolofranchise.ui.views.messages.obligatory_cargo.ObligatoryCargoMessages

class ObligatoryCargoRejectDialogFragment : DialogFragment() {

    private var nullableBinding: ObligatoryCargoRejectDialogFragmentBinding? = null
    /**
     * Throws if read before setupBinding runs or after onDestroyView clears it.
     */
    private val binding: ObligatoryCargoRejectDialogFragmentBinding get() = nullableBinding!!

    private val navArgs by navArgs<ObligatoryCargoRejectDialogFragmentArgs>()
    private val viewModel: ObligatoryCargoRejectViewModel by viewModels {
        ObligatoryCargoRejectViewModelFactory(navArgs)
    }
    private var messages: ObligatoryCargoMessages? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Order matters: the binding must exist before listeners are attached and before
        // createMaterialDialog reads binding.root.
        setupBinding()
        setupParentMessages()
        setupListeners()
        observeStateAndEvents()

        return createMaterialDialog()
    }

    override fun onDestroyView() {
        // Drops both references when the view goes away, so any later binding access throws.
        nullableBinding = null
        messages = null
        super.onDestroyView()
    }

    private fun setupBinding() {
        val inflater = layoutInflater
        nullableBinding = ObligatoryCargoRejectDialogFragmentBinding.inflate(inflater)
    }

    private fun setupParentMessages() {
        // Throws unless this dialog is hosted as a child fragment whose view exists. Messages use
        // the parent's view and lifecycle, so they can stay on screen after this dialog is
        // dismissed.
        val parentFragment = requireParentFragment()
        val parentViewLifecycleOwner = parentFragment.viewLifecycleOwner
        val parentView = parentFragment.requireView()
        val parentInflater = parentFragment.layoutInflater
        messages = ObligatoryCargoMessages(parentViewLifecycleOwner, parentView, parentInflater)
    }

    private fun observeStateAndEvents() = lifecycleScope.launch {
        // Both collectors restart each time the entry reaches STARTED and are cancelled when it
        // falls below. If there is no current entry, nothing is observed.
        findNavController().currentBackStackEntry
            ?.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeState() }
                launch { observeEvents() }
            }
    }

    private suspend fun observeState() {
        viewModel.screenStateFlow
            .collect { screenState ->
                when (screenState) {
                    ObligatoryCargoRejectScreenState.Initial -> handleInitialState()
                    ObligatoryCargoRejectScreenState.Loading -> handleLoadingState()
                }
            }
    }

    private suspend fun observeEvents() {
        viewModel.screenEventsFlow
            .collect { event ->
                when (event) {
                    is ObligatoryCargoRejectScreenEvent.Rejected -> handleRejectedEvent()
                    is ObligatoryCargoRejectScreenEvent.Error -> handleErrorEvent(event)
                    is ObligatoryCargoRejectScreenEvent.ShowCargoStatusError -> handleShowCargoNotFoundEvent()
                }
            }
    }

    private fun handleInitialState() {
        binding.cancelButton.isEnabled = true
        binding.confirmButton.setLoading(false)
    }

    private fun handleLoadingState() {
        binding.cancelButton.isEnabled = false
        binding.confirmButton.setLoading(true)
    }

    private fun handleShowCargoNotFoundEvent() {
        // The parent learns the cargo is unavailable through this key; the bundle carries no data.
        setFragmentResult("UNAVAILABLE_CARGO", bundleOf())
        dismiss()
    }

    private fun handleErrorEvent(event: ObligatoryCargoRejectScreenEvent.Error) {
        // The message is shown on the parent's view before dismissing, so it is not removed along
        // with the dialog.
        messages?.showMessageByExecutionError(event.error)
        dismiss()
    }

    private fun handleRejectedEvent() {
        // Two keys are set so the parent can handle the rejection and refresh its requests
        // separately. dismissNow then removes the dialog right away instead of scheduling it.
        setFragmentResult("TRANSPORTATION_REJECTED", bundleOf())
        setFragmentResult("UPDATE_REQUESTS", bundleOf())
        dismissNow()
    }

    private fun setupListeners() {
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener {
            viewModel.onConfirmButtonClicked()
        }
    }

    private fun createMaterialDialog(): AlertDialog {
        val dialog = MaterialAlertDialogBuilder(
            requireContext(),
            su.galrivex.cargoes.hansolofranchise.core.R.style.AlertDialog
        )
            .setView(binding.root)
            .create()
        // Only taps outside are blocked; the dialog is not made non-cancelable, so it can still be
        // cancelled otherwise.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }
}
