/*
 * Shows an error dialog built with MaterialAlertDialogBuilder around an inflated custom view,
 * whose title and description come from navigation arguments. The understand button dismisses it,
 * and each dismissal publishes an empty fragment result under ERROR_DIALOG_CLOSED.
 */
package su.galrivex.cargoes.hansolofranchise.ui.error_dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.databinding.ErrorDialogFragmentBinding

class ErrorDialogFragment : DialogFragment() {

    private val args: ErrorDialogFragmentArgs by navArgs()

    private var binding: ErrorDialogFragmentBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflation must come before setupViews and setupListeners, because their safe calls would
        // silently skip a null binding.
        binding = ErrorDialogFragmentBinding.inflate(LayoutInflater.from(requireContext()))
        setupViews()
        setupListeners()

        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialog)
        builder.setView(binding!!.root)
        return builder.create()
    }

    override fun onDestroyView() {
        // Dropping the binding stops the fragment from holding views after they are destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The bundle is empty, so listeners learn only that the dialog closed.
        setFragmentResult("ERROR_DIALOG_CLOSED", bundleOf())
        super.onDismiss(dialog)
    }

    private fun setupViews() {
        binding?.titleText?.text = args.title
        binding?.descriptionText?.text = args.description
    }

    private fun setupListeners() {
        binding?.understandButton?.setOnClickListener {
            dismiss()
        }
    }
}
