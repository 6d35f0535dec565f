/*
 * Shows a bottom sheet dialog whose layout is bound to ForceUpdateViewModel through data binding.
 * Once the view exists, the sheet gets a rounded-shape callback and is set to expand when shown.
 * The fragment then reacts to three view model outputs: two LiveData events that dismiss the
 * dialog (one of them also opening the app store) and a flow of phone numbers, each of which
 * dismisses the dialog and starts a call.
 */
package su.galrivex.cargoes.hansolofranchise.ui.force_update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.extensions.ExternalActions
import su.galrivex.cargoes.hansolofranchise.core.extensions.bottom_sheet.BottomSheetExtension
import su.galrivex.cargoes.hansolofranchise.core.views.RoundedShapeBottomSheetCallback
import su.galrivex.cargoes.hansolofranchise.databinding.ForceUpdateFragmentBinding

class ForceUpdateDialogFragment : BottomSheetDialogFragment() {
    private val viewModel by viewModels<ForceUpdateViewModel> { ForceUpdateViewModelFactory() }
    override fun getTheme() = R.style.RoundedCornersBottomSheetDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ForceUpdateFragmentBinding.inflate(inflater, container, false)
        // Using the view lifecycle lets LiveData bindings in the layout follow the view, not the
        // fragment, which can outlive its view.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheet()
        observeEvents()
    }

    private fun setupBottomSheet() {
        val radiusCallback = RoundedShapeBottomSheetCallback()
        // The cast throws if the dialog is null or not a BottomSheetDialog, so this must run while
        // the dialog exists, as it does from onViewCreated.
        val bottomSheetBehavior = (dialog as BottomSheetDialog).behavior
        val bottomSheetExtension = BottomSheetExtension(bottomSheetBehavior)
        bottomSheetExtension.addCallback(radiusCallback)
        // Expansion is deferred until the dialog is shown rather than done during setup.
        dialog?.setOnShowListener { bottomSheetExtension.expandView() }
    }

    private fun observeEvents() {
        viewModel.openPlayMarket.observe(viewLifecycleOwner) { event ->
            if (event.getValueOnceOrNull() == true) {
                // The dialog is dismissed first, then the store is opened with the still-attached
                // context.
                dismiss()
                ExternalActions.openAppStore(requireContext())
            }
        }
        viewModel.closeDialog.observe(viewLifecycleOwner) { event ->
            if (event.getValueOnceOrNull() == true) dismiss()
        }
        // Phone call requests are only collected while the view is at least started
        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled when the view drops below STARTED and relaunched when it
            // returns, so collection happens only while started.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.callUsEventFlow.collect { phone ->
                    dismiss()
                    callUs(phone)
                }
            }
        }
    }

    private fun callUs(phone: String) {
        ExternalActions.call(requireContext(), phone)
    }
}
