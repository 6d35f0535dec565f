/*
 * Hides and shows the soft keyboard and reports when it appears or disappears. Visibility is read
 * from the IME type of the root view's window insets. A global layout listener compares each
 * reading with the last one, so the listener hears only real changes. That layout listener stays
 * on the decor view's ViewTreeObserver until the given lifecycle reaches onDestroy.
 */
package su.galrivex.cargoes.hansolofranchise.core.extensions.keyboard

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class KeyboardEventManager {

    fun hideKeyboard(activity: Activity?) {
        // Prefers the focused view and falls back to the decor view, which lives in the same
        // window and so gives the same token. With a null activity nothing happens.
        val view = activity?.currentFocus ?: activity?.window?.decorView ?: return
        hideKeyboard(view)
    }

    fun hideKeyboard(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(activity: Activity?) {
        val window = activity?.window ?: return
        WindowCompat.getInsetsController(window, activity.currentFocus ?: window.decorView)
            .show(WindowInsetsCompat.Type.ime())
    }

    /**
     * Reports changes of the keyboard visibility until [lifecycleOwner] is destroyed.
     */
    fun setKeyboardVisibilityListener(
        activity: Activity?,
        lifecycleOwner: LifecycleOwner,
        listener: KeyboardVisibilityListener
    ) {
        val rootView = activity?.window?.decorView ?: return
        // Seeded with the current state, so the first layout pass does not report a keyboard that
        // was already shown.
        var isKeyboardShown = isKeyboardShown(rootView)

        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val isShown = isKeyboardShown(rootView)
            if (isShown == isKeyboardShown) return@OnGlobalLayoutListener

            isKeyboardShown = isShown
            if (isShown) listener.onKeyboardShow() else listener.onKeyboardHide()
        }
        rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                rootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
        })
    }

    /**
     * Null insets, such as before the view is attached, count as hidden.
     */
    private fun isKeyboardShown(rootView: View): Boolean =
        ViewCompat.getRootWindowInsets(rootView)?.isVisible(WindowInsetsCompat.Type.ime()) == true
}
