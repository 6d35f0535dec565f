/*
 * Shows a Material alert dialog that confirms a message was sent, with an inflated view whose
 * button dismisses it. However the dialog is dismissed, onDismiss navigates back past the
 * destination the user came from.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.message_sent_dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.databinding.MessageSentDialogFragmentBinding

class MessageSentDialogFragment : DialogFragment() {

    private var binding: MessageSentDialogFragmentBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This must run before createDialogBuilder, which reads binding with !!.
        initViews()
        setupListeners()
        return createDialogBuilder().create()
    }

    /**
     * This runs on every dismissal path (button, back press or outside tap), so all of them
     * navigate back.
     */
    override fun onDismiss(dialog: DialogInterface) {
        navigateBack()
        super.onDismiss(dialog)
    }

    private fun initViews() {
        binding = MessageSentDialogFragmentBinding.inflate(LayoutInflater.from(requireContext()))
    }

    private fun setupListeners() {
        binding?.let {
            // The button is nullable in the binding. If the view is absent, no listener is set.
            it.findCargoButton?.setOnClickListener { dismiss() }
        }
    }

    private fun createDialogBuilder(): MaterialAlertDialogBuilder {
        return MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialog).apply {
            setView(binding!!.root)
        }
    }

    // Pops the back stack up to and including the previous destination
    private fun navigateBack() {
        val navController = findNavController()
        // If there is no previous entry, the back stack is left as it is.
        navController.previousBackStackEntry?.destination?.id?.let {
            navController.popBackStack(it, inclusive = true)
        }
    }
}
