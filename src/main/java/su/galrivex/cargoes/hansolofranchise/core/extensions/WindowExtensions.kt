/*
 * Toggles FLAG_NOT_TOUCHABLE, so the window ignores touches while locked and accepts them again
 * when unlocked.
 */
package su.galrivex.cargoes.hansolofranchise.core.extensions

import android.view.Window
import android.view.WindowManager

fun Window.lockScreen(isLocked: Boolean) {
    if (isLocked) {
        addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    } else {
        clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }
}
