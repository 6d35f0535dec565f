/*
 * Shows a help hint in a bottom sheet, using the navigation arguments parsed by HelpDialogArgs.
 * The binding exists only between onCreateView and onDestroyView, and onViewCreated fills the view
 * and attaches listeners in that window. The body is parsed from HTML, and its links can be
 * tapped. Both buttons dismiss the sheet. Only the understand button can send a fragment result,
 * keyed by the caller's resultKey and carrying the hint id, and only when the hint data asks for
 * it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.help_dialog

import android.app.Dialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseBottomSheetFragment
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.core.views.RoundedShapeBottomSheetCallback
import su.galrivex.cargoes.hansolofranchise.databinding.HelpTintDialogBinding
import su.galrivex.cargoes.hansolofranchise.utils.HtmlUtils
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton

/**
 * Bottom sheet dialog that shows a help hint.
 */
class HelpDialog : BaseBottomSheetFragment() {

    /**
     * The navArgs delegate builds this on first access from the fragment's argument bundle, so a
     * missing or null argument throws at that point.
     */
    private val args: HelpDialogArgs by navArgs()
    private var binding: HelpTintDialogBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val callback = RoundedShapeBottomSheetCallback()
        (dialog as BottomSheetDialog).behavior.addBottomSheetCallback(callback)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept in a field so the setup methods and onDestroyView can reach it.
        binding = HelpTintDialogBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupScreen()
        setupListeners()
    }

    private fun setupListeners() {
        binding?.apply {
            closeButton.setOnClickListener {
                closeDialog()
            }
            understandButton.setOnClickListener {
                val spec = args.helpHintDialogData
                // The close button never sends a result, and this button sends one only when the
                // flag is set.
                if (spec.sendResultWhenClickedOnButton) {
                    // The listener registered for resultKey has to read the hint id under the key
                    // "ID".
                    setFragmentResult(args.resultKey, bundleOf("ID" to spec.id))
                }
                closeDialog()
            }
        }
    }

    private fun closeDialog() {
        dismiss()
    }

    private fun setupScreen() {
        binding?.apply {
            val spec = args.helpHintDialogData
            val coloredText = HtmlUtils.parseHtml(
                spec.text,
                false,
                ResourcesUtils.getColor(R.color.colorBlue))
            titleText.text = spec.title
            hintBodyText.setText(coloredText)
            // Without a LinkMovementMethod, link spans in the parsed text are drawn but cannot be
            // clicked.
            hintBodyText.movementMethod = LinkMovementMethod.getInstance()
            understandButton.text = ResourcesUtils.getString(spec.buttonLabelRes)
            // Type 0 is used for the primary color, 1 otherwise
            understandButton.type = if (spec.applyButtonPrimaryColor) ProgressingButton.PRIMARY else ProgressingButton.SECONDARY
        }
    }

    override fun onDestroyView() {
        // Clearing the binding keeps the destroyed view from being held. The setup methods use
        // safe calls, so they do nothing while it is null.
        binding = null
        super.onDestroyView()
    }

}
