/*
 * A bottom-sheet fragment, rendered with Compose, that tells the user the location permission was
 * denied. It offers to open settings or to close. The settings button posts a fragment result
 * under "BOTTOM_SHEET_RESULT" before dismissing. The close icon and the close button dismiss
 * without posting anything, so a listener on that key hears nothing when the user simply closes
 * the sheet.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseBottomSheetFragment
import su.galrivex.cargoes.hansolofranchise.R
import ui.MonoButton
import ui.MonoButtonColor
import ui.RoundedBottomSheet
import ui.theme.FuelTheme
import ui.theme.fonts

class AboutLocationPermissionDeniedDialog : BaseBottomSheetFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is a ComposeView created from the fragment's context. The texts are read with
        // the fragment's getString when the content composes, so they follow the current
        // configuration.
        return ComposeView(requireContext()).apply {
            setContent {
                FuelTheme {
                    RoundedBottomSheet(
                        title = getString(R.string.title_permission_user_location),
                        onCloseClick = {
                            dismiss()
                        }
                    ) {
                        Text(
                            text = getString(R.string.error_permission_user_location),
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth(),
                            style = fonts.body2
                        )
                        // The primary button leads to settings; its top padding of 16 dp, against
                        // 8 dp for the second button, separates the buttons from the message text.
                        MonoButton(
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth(),
                            text = getString(R.string.button_settings),
                            onClick = { openSettingsAndDismiss() },
                            color = MonoButtonColor.Primary
                        )
                        MonoButton(
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth(),
                            text = getString(R.string.button_close),
                            onClick = { dismiss() },
                            color = MonoButtonColor.Secondary
                        )
                    }
                }
            }
        }
    }

    fun openSettingsAndDismiss() {
        // The key and the "SETTINGS" entry must match what the receiving side reads. The result is
        // set before dismiss() while the fragment still belongs to its parent fragment manager.
        setFragmentResult(
            requestKey = "BOTTOM_SHEET_RESULT",
            result = bundleOf("SETTINGS" to "SETTINGS")
        )
        dismiss()
    }
}
