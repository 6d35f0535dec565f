/*
 * A base bottom sheet dialog fragment that, once its view exists, attaches a rounded-shape
 * callback to the sheet behavior and expands the sheet when the dialog shows. It also gives
 * subclasses helpers to lock the screen and to hide, show or watch the keyboard, all through one
 * KeyboardEventManager kept per fragment.
 */
package su.galrivex.cargoes.hansolofranchise.core.base.fragments

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.extensions.bottom_sheet.BottomSheetExtension
import su.galrivex.cargoes.hansolofranchise.core.extensions.keyboard.KeyboardEventManager
import su.galrivex.cargoes.hansolofranchise.core.extensions.keyboard.KeyboardVisibilityListener
import su.galrivex.cargoes.hansolofranchise.core.extensions.lockScreen
import su.galrivex.cargoes.hansolofranchise.core.views.RoundedShapeBottomSheetCallback

abstract class BaseBottomSheetFragment : BaseNavigationBottomSheetFragment() {

    private val keyboardEventManager = KeyboardEventManager()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBottomSheet()
    }

    override fun getTheme(): Int = R.style.RoundedCornersBottomSheetDialog

    protected fun setScreenLockState(isLocked: Boolean) {
        // Locking also makes the dialog non-cancelable. The activity window is locked only when
        // the dialog window exists and the fragment is attached to an activity.
        isCancelable = !isLocked

        dialog?.window?.let { window ->
            window.lockScreen(isLocked)
            (activity ?: return).window?.lockScreen(isLocked)
        }
    }

    protected fun hideKeyboard() {
        keyboardEventManager.hideKeyboard(activity)
    }

    protected fun hideKeyboard(view: View) {
        keyboardEventManager.hideKeyboard(view)
    }

    protected fun showKeyboard() {
        keyboardEventManager.showKeyboard(activity)
    }

    protected fun setKeyboardVisibilityListener(listener: KeyboardVisibilityListener) {
        keyboardEventManager.setKeyboardVisibilityListener(
            activity,
            viewLifecycleOwner,
            listener
        )
    }

    /**
     * Runs from onViewCreated, when the dialog already exists. The cast relies on
     * BottomSheetDialogFragment creating a BottomSheetDialog.
     */
    private fun setupBottomSheet() {
        val callback = RoundedShapeBottomSheetCallback()
        val behavior = (dialog as BottomSheetDialog).behavior
        val bottomSheetExtension = BottomSheetExtension(behavior)
        bottomSheetExtension.addCallback(callback)

        // The sheet is expanded only once the dialog is shown. This replaces any show listener set
        // on the dialog earlier.
        dialog?.setOnShowListener {
            bottomSheetExtension.expandView()
        }
    }
}
