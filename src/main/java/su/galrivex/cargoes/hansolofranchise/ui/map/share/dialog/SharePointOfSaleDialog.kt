/*
 * Shows a bottom sheet whose Compose content is given this dialog as its
 * SharePointOfSaleContentListener, so taps in the content call back into the three overrides here.
 * Dismiss closes the sheet. Send navigates onward with only the point's id. Share hands the
 * argument's clipboard text to an external share action.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.share.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseBottomSheetFragment
import su.galrivex.cargoes.hansolofranchise.core.extensions.ExternalActions
import ui.theme.FuelTheme

class SharePointOfSaleDialog: BaseBottomSheetFragment(), SharePointOfSaleContentListener {

    /**
     * Parsed lazily from the fragment's arguments on first access, which happens in the callbacks
     * below.
     */
    private val args: SharePointOfSaleDialogArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setContent {
            FuelTheme {
                SharePointOfSaleContent(this@SharePointOfSaleDialog)
            }
        }
    }

    override fun onDismissClicked() {
        dismiss()
    }

    override fun onSendPointToDriver() {
        val pointId = args.data.id
        navigate(SharePointOfSaleDialogDirections.actionToSendPointOfSaleFragment(pointId))
    }

    override fun onSharePointToMessengers() {
        val text = args.data.toClipboard()
        ExternalActions.shareText(requireContext(), text)
    }
}
