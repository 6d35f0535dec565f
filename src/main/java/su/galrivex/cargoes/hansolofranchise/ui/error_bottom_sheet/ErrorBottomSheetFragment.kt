/*
 * Shows an error as a bottom sheet opened through Navigation, with its title and description taken
 * from the navigation arguments. onViewCreated first sets up the sheet's behaviour and
 * rounded-shape callback, then fills in the texts, then wires the buttons. The view binding exists
 * only between onCreateView and onDestroyView.
 */
package su.galrivex.cargoes.hansolofranchise.ui.error_bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import su.galrivex.cargoes.hansolofranchise.core.extensions.bottom_sheet.BottomSheetExtension
import su.galrivex.cargoes.hansolofranchise.core.views.RoundedShapeBottomSheetCallback
import su.galrivex.cargoes.hansolofranchise.databinding.ErrorBottomSheetFragmentBinding

/**
 * Bottom sheet фрагмент для отображения ошибок.
 */
class ErrorBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Cleared in onDestroyView so the fragment keeps no views after they are destroyed; the setup
     * helpers use safe calls for this reason.
     */
    private var binding: ErrorBottomSheetFragmentBinding? = null

    private val args: ErrorBottomSheetFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ErrorBottomSheetFragmentBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBottomSheet()
        setupViews()
        setupListeners()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun setupBottomSheet() {
        val roundedShapeCallback = RoundedShapeBottomSheetCallback()
        // Relies on BottomSheetDialogFragment having created a BottomSheetDialog; another dialog
        // type would throw here.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val behavior = bottomSheetDialog.behavior
        val bottomSheetExtension = BottomSheetExtension(behavior)
        bottomSheetExtension.addCallback(roundedShapeCallback)

        // Разворачиваем шторку сразу после показа диалога
        dialog?.setOnShowListener {
            bottomSheetExtension.expandView()
        }
    }

    private fun setupViews() {
        binding?.titleText?.text = args.title
        binding?.descriptionText?.text = args.description
    }

    private fun setupListeners() {
        // Both buttons only dismiss the sheet; neither sends a result back.
        binding?.closeButton?.setOnClickListener {
            dismiss()
        }
        binding?.understandButton?.setOnClickListener {
            dismiss()
        }
    }
}
