/*
 * Shows a full-screen, transparent dialog that the user cannot cancel, and whose Compose content
 * is ShowCaseView inside FuelTheme. Tapping the view sets
 * GeneralSharedPreference.isShowCaseWatched to true and then closes the dialog.
 */
package su.galrivex.cargoes.hansolofranchise.ui.showcase_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import su.galrivex.cargoes.hansolofranchise.utils.shared_preferences.GeneralSharedPreference
import ui.theme.FuelTheme

class ShowCaseDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Back presses and outside taps do not close the dialog, so onClick holds the only dismiss
        // call in this class.
        setCancelable(false)
        return ComposeView(requireContext()).apply {
            setContent {
                FuelTheme {
                    ShowCaseView(onClick = ::onClick)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Full-screen transparent dialog without background dimming
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    private fun onClick() {
        // The flag is written before dismiss(), so it is already stored when the dialog closes.
        GeneralSharedPreference.isShowCaseWatched = true
        dismiss()
    }
}
