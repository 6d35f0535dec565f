/*
 * Base for fragments built on a layout resource, adding back handling and keyboard control through
 * one KeyboardEventManager per fragment. onBackPressed() forwards to onBackPressed(true), which
 * only hides the keyboard; both are open for subclasses. The keyboard helpers act on the activity
 * or on a given view.
 */
package su.galrivex.cargoes.hansolofranchise.core.base.fragments

import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import su.galrivex.cargoes.hansolofranchise.core.extensions.keyboard.KeyboardEventManager
import su.galrivex.cargoes.hansolofranchise.core.extensions.keyboard.KeyboardVisibilityListener

/**
 * contentLayoutId goes to Fragment's constructor, which inflates that layout as the fragment's
 * view.
 */
open class BaseFragment(
    @LayoutRes contentLayoutId: Int
) : Fragment(contentLayoutId) {

    private val keyboardEventManager = KeyboardEventManager()

    open fun onBackPressed() {
        onBackPressed(shouldHideKeyboard = true)
    }

    open fun onBackPressed(shouldHideKeyboard: Boolean) {
        if (shouldHideKeyboard) {
            hideKeyboard()
        }
    }

    protected fun hideKeyboard() {
        keyboardEventManager.hideKeyboard(activity)
    }

    protected fun hideKeyboard(view: View) {
        keyboardEventManager.hideKeyboard(view)
    }

    /**
     * JvmName is needed because this extension and hideKeyboard(view: View) would otherwise both
     * compile to hideKeyboard(View) on the JVM.
     */
    @JvmName("hideViewKeyboard")
    protected fun View.hideKeyboard() {
        keyboardEventManager.hideKeyboard(this)
    }

    protected fun showKeyboard() {
        keyboardEventManager.showKeyboard(activity)
    }

    protected fun setKeyboardVisibilityListener(listener: KeyboardVisibilityListener) {
        // Uses viewLifecycleOwner, so call this only while the view exists.
        keyboardEventManager.setKeyboardVisibilityListener(
            activity,
            viewLifecycleOwner,
            listener
        )
    }
}
