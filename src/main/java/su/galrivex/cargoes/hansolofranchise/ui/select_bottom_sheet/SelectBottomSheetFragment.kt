/*
 * Shows a bottom sheet that lists the items passed in the navigation arguments. Tapping an item
 * posts that item's id as a fragment result and closes the sheet. onCreateDialog attaches a shape
 * callback to the sheet behavior, and onCreateView inflates the binding. onViewCreated then sets
 * up the adapter, the title and the close button. onDestroyView clears the binding and the adapter
 * so neither outlives the view.
 */
package su.galrivex.cargoes.hansolofranchise.ui.select_bottom_sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.extensions.ListExtension
import su.galrivex.cargoes.hansolofranchise.core.views.RoundedShapeBottomSheetCallback
import su.galrivex.cargoes.hansolofranchise.databinding.SelectBottomSheetFragmentBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.select_bottom_sheet.SelectBottomSheetItem
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.select_bottom_sheet.SelectBottomSheetAdapter
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.select_bottom_sheet.SelectBottomSheetViewHolder

class SelectBottomSheetFragment: BottomSheetDialogFragment(),
                                 SelectBottomSheetViewHolder.SelectBottomSheetViewHolderListener {

    /**
     * Non-null only between onCreateView and onDestroyView, which is why every use goes through
     * safe calls.
     */
    private var binding: SelectBottomSheetFragmentBinding? = null

    private var adapter: SelectBottomSheetAdapter? = null

    /**
     * Parsed lazily from the fragment arguments on first access, and throws if either required
     * argument is missing.
     */
    private val args: SelectBottomSheetFragmentArgs by navArgs<SelectBottomSheetFragmentArgs>()

    override fun getTheme(): Int {
        return R.style.RoundedCornersBottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // BottomSheetDialogFragment builds a BottomSheetDialog, so this cast gives access to the
        // sheet behavior for adding the callback.
        val behavior = (dialog as BottomSheetDialog).behavior
        behavior.addBottomSheetCallback(RoundedShapeBottomSheetCallback())
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SelectBottomSheetFragmentBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAdapter()
        setupTitle()
        setupListeners()
    }

    /**
     * The request key is always "BOTTOM_SHEET_RESULT", and the caller picks the bundle key through
     * args.resultKey. For example, resultKey "city" yields a bundle holding the item's id under
     * "city".
     */
    override fun onSelectClicked(item: SelectBottomSheetItem) {
        setFragmentResult(
            "BOTTOM_SHEET_RESULT",
            bundleOf(args.resultKey to item.id)
        )
        // Called after setFragmentResult, so the result is already posted when the sheet closes.
        dismiss()
    }

    private fun setupAdapter() {
        adapter = SelectBottomSheetAdapter(
            layoutInflater = layoutInflater,
            listener = this
        )
        // The adapter is attached only when the list view exists, and the return@let skips
        // attaching if the adapter is null.
        binding?.list?.let { list ->
            ListExtension(list)
                .setAdapter(adapter ?: return@let)
        }
        // Loads the items after the adapter is created, and before any tap can reach
        // onSelectClicked.
        adapter?.updateItems(args.selectBottomSheetData.items)
    }

    private fun setupTitle() {
        binding?.titleText?.text = args.selectBottomSheetData.titleText
    }

    private fun setupListeners() {
        binding?.closeButton?.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        // Both references are dropped before super so a finished view is not held by this
        // fragment.
        adapter = null
        binding = null
        super.onDestroyView()
    }
}
