/*
 * Shows an update reminder as a bottom-sheet dialog whose layout is data-bound to a view model.
 * onCreateView inflates the binding and ties it to the view lifecycle. onViewCreated then
 * configures the sheet and starts observing the view model's two events. One event dismisses the
 * sheet and opens the app store, and the other only dismisses it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.update_reminder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.extensions.ExternalActions
import su.galrivex.cargoes.hansolofranchise.core.extensions.bottom_sheet.BottomSheetExtension
import su.galrivex.cargoes.hansolofranchise.core.views.RoundedShapeBottomSheetCallback
import su.galrivex.cargoes.hansolofranchise.databinding.UpdateReminderFragmentBinding

class UpdateReminderDialogFragment : BottomSheetDialogFragment() {

    private val viewModel: UpdateReminderViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return UpdateReminderFragmentBinding.inflate(inflater, container, false)
            .apply {
                // Binding to the view lifecycle rather than the fragment stops LiveData updates
                // once the dialog's view is destroyed.
                lifecycleOwner = viewLifecycleOwner
                viewModel = this@UpdateReminderDialogFragment.viewModel
            }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheet()
        observeEvents()
    }

    /**
     * Supplies the style the dialog is created with.
     */
    override fun getTheme(): Int = R.style.RoundedCornersBottomSheetDialog

    private fun setupBottomSheet() {
        val roundedShapeCallback = RoundedShapeBottomSheetCallback()
        // The cast assumes the dialog is a BottomSheetDialog and throws otherwise.
        val bottomSheetExtension = BottomSheetExtension(
            sheetBehavior = (dialog as BottomSheetDialog).behavior
        )
        bottomSheetExtension.addCallback(
            callback = roundedShapeCallback
        )
        // Expand the sheet fully once the dialog is shown
        dialog?.setOnShowListener { bottomSheetExtension.expandView() }
    }

    private fun observeEvents() {
        // The store is opened only when the event holds true. A false or null value leaves the
        // dialog open.
        viewModel.openPlayMarket
            .observe(viewLifecycleOwner) { event ->
                event.getValueOnceOrNull()
                    ?.takeIf { it == true }
                    ?.let {
                        dismiss()
                        ExternalActions.openAppStore(requireContext())
                    }
            }

        // This event only dismisses the dialog, again only for a true value.
        viewModel.closeDialog
            .observe(viewLifecycleOwner) { event ->
                event.getValueOnceOrNull()
                    ?.takeIf { it == true }
                    ?.let { dismiss() }
            }
    }
}
