/*
 * Shows a bottom sheet where the user picks one of the items passed in the navigation arguments
 * and then confirms or cancels. onCreateView reads the item list from args, decides the initial
 * selection, and builds a Compose tree holding an optional dropdown plus a Cancel/Confirm row. The
 * selection lives in Compose state and is updated by the dropdown. Confirm hands it to confirm(),
 * which publishes the item's id as a fragment result and closes the sheet. Cancel only closes the
 * sheet.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo.auction_confirm_dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.window.PopupProperties
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseBottomSheetFragment
import su.galrivex.cargoes.hansolofranchise.core.views.RoundedShapeBottomSheetCallback
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.select_bottom_sheet.SelectBottomSheetItem
import ui.SelectionElement
import ui.theme.fonts

/**
 * Bottom sheet fragment whose whole UI is a ComposeView built in onCreateView.
 */
class AuctionConfirmDialog : BaseBottomSheetFragment() {
    /**
     * Resolved lazily by navArgs from the fragment arguments the first time it is read.
     */
    private val args: AuctionConfirmDialogArgs by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base class returns a BottomSheetDialog, so the callback can be
        // attached to its behavior before the dialog is shown.
        return super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog)
                .behavior
                .addBottomSheetCallback(RoundedShapeBottomSheetCallback())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val list = args.selectBottomSheetData.items
        // A single contract is preselected; otherwise the user has to pick one
        val selectedItem = list.takeIf { it.size == 1 }?.firstOrNull()
        return ComposeView(requireContext()).apply {
            setContent {
                MaterialTheme {
                    Column(
                        modifier = Modifier
                            .nestedScroll(rememberNestedScrollInteropConnection())
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // remember keeps the choice across recompositions but not across
                        // configuration changes, since it is not rememberSaveable; it starts from
                        // selectedItem.
                        var selected by remember { mutableStateOf(selectedItem) }
                        // The dropdown appears only for two or more items. With one item it is
                        // already selected; with zero there is neither a dropdown nor a selection.
                        if (list.size > 1) {
                            CustomDropDown(
                                list = list,
                                item = selected,
                                onSelect = { selected = it }
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Both buttons use weight 1.0f, so they split the row width left after
                            // the 16.dp spacer equally.
                            Button(
                                modifier = Modifier.weight(1.0f),
                                onClick = { dismiss() }
                            ) {
                                Text(text = stringResource(id = R.string.label_cancel))
                            }
                            Spacer(modifier = Modifier.width(16.dp))
                            // The click runs confirm() only when selected is non-null, so nothing
                            // happens while no contract has been chosen.
                            Button(
                                modifier = Modifier.weight(1.0f),
                                onClick = { selected?.let { confirm(it.id) } }
                            ) {
                                Text(text = stringResource(id = R.string.label_confirm))
                            }
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        }
    }

    @Composable
    private fun CustomDropDown(
        list: List<SelectBottomSheetItem>,
        item: SelectBottomSheetItem?,
        onSelect: (SelectBottomSheetItem) -> Unit
    ) {
        // Menu open/closed state is local to this composable. The selection field opens it, and an
        // item tap or an outside dismiss closes it.
        val expanded = remember { mutableStateOf(false) }
        // Holds the field's measured size in pixels. It starts at Size.Zero and is filled in once
        // the field is laid out, which happens before any tap can open the menu.
        val textFieldSize = remember { mutableStateOf(Size.Zero) }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SelectionElement(
                null,
                value = item?.text,
                modifier = Modifier.onGloballyPositioned {
                    // Runs on every layout pass, so the stored size follows width changes.
                    textFieldSize.value = it.size.toSize()
                },
                trailingIconRes = if (expanded.value) R.drawable.ic_chevron_up
                else R.drawable.ic_chevron_down,
                hint = stringResource(R.string.hint_select_contract),
                onClick = { expanded.value = true }
            )
            // The menu is composed only while open, which is why expanded is passed as a constant
            // true below.
            if (expanded.value) {
                // The popup is non-focusable, and its width is set to match the selection field.
                DropdownMenu(
                    modifier = Modifier.width(with(LocalDensity.current) {
                        // Converts pixels to dp with the current density; for example, 720 px at
                        // density 2.0 gives 360.dp.
                        textFieldSize.value.width.toDp()
                    }),
                    expanded = true,
                    onDismissRequest = { expanded.value = false },
                    properties = PopupProperties(
                        focusable = false,
                        excludeFromSystemGesture = false
                    )
                ) {
                    // One row per item in list order. A tap closes the menu first and then reports
                    // that item through onSelect.
                    list.forEach { contract ->
                        DropdownMenuItem(
                            onClick = {
                                expanded.value = false
                                onSelect(contract)
                            }
                        ) {
                            Text(
                                text = contract.text,
                                style = fonts.body1
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Listeners must register for the request key "BOTTOM_SHEET_RESULT". The id is stored under
     * args.resultKey, so the caller chooses the bundle key, and the sheet is dismissed after the
     * result is set.
     */
    private fun confirm(id: String) {
        setFragmentResult("BOTTOM_SHEET_RESULT", bundleOf(args.resultKey to id))
        dismiss()
    }
}
