/*
 * Shows an error dialog whose layout is inflated through data binding. Its OK button closes the
 * dialog by popping the navigation back stack. The class is open, so subclasses inherit this
 * behaviour unchanged.
 */
package su.galrivex.cargoes.hansolofranchise.error_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController

import su.galrivex.cargoes.hansolofranchise.error_dialog.databinding.FragmentCoreErrorUnavailableOperationBinding

open class ErrorUnavailableOperationFragment : DialogFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCoreErrorUnavailableOperationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_core_error_unavailable_operation,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner

        binding.okButton.setOnClickListener { findNavController().popBackStack() }
        return binding.root
    }
}
