/*
 * Shows a bottom sheet asking the user to enable geolocation and reports the choice. Tapping the
 * button posts an empty fragment result under "BOTTOM_SHEET_RESULT", sends an enable analytics
 * event, marks success and dismisses. Any other way of closing the sheet sends a skip event from
 * onDismiss, unless the activity is only being recreated for a configuration change. The success
 * flag must be set before dismissal, because onDismiss reads it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details.location_tracking_dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialog
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.analytics.screens.my_cargo.MyCargoAnalytics
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseBottomSheetFragment
import su.galrivex.cargoes.hansolofranchise.core.views.RoundedShapeBottomSheetCallback
import ui.MonoButton
import ui.MonoButtonColor
import ui.RoundedBottomSheet
import ui.theme.FuelTheme
import ui.theme.Modifiers

class LocationTrackingDialog : BaseBottomSheetFragment() {

    // Set once the user enables tracking, so dismissing is not reported as a skip
    private var isSuccess = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base class builds a BottomSheetDialog; any other dialog type would
        // throw ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as BottomSheetDialog).behavior.addBottomSheetCallback(
            RoundedShapeBottomSheetCallback()
        )
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A null activity makes the comparison false, so a detached fragment still logs the skip.
        // Only a rotation or similar recreation suppresses it, since the sheet comes back
        // afterwards.
        if (!isSuccess && activity?.isChangingConfigurations != true) {
            MyCargoAnalytics.sendGeolocationNotificationSkipClickEvent()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            FuelTheme {
                RoundedBottomSheet(
                    title = stringResource(R.string.title_geoposition_disabled),
                    onCloseClick = ::dismiss,
                    contentPadding = PaddingValues(16.dp),
                    content = {
                        Text(
                            text = stringResource(R.string.description_enable_geolocation_for_your_comfort),
                            modifier = Modifier.padding(bottom = 16.dp)
                        )
                        MonoButton(
                            text = stringResource(R.string.button_enable),
                            modifier = Modifiers.modifierFillMaxWidth,
                            color = MonoButtonColor.Primary,
                            onClick = ::handleResult
                        )
                    },
                )
            }
        }
    }

    private fun handleResult() {
        // The bundle is empty, so a listener learns only that the button was pressed.
        setFragmentResult("BOTTOM_SHEET_RESULT", bundleOf())
        MyCargoAnalytics.sendGeolocationNotificationEnableClickEvent()
        // This must come before dismiss(), or onDismiss would also send the skip event.
        isSuccess = true
        dismiss()
    }
}
