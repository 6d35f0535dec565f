package su.galrivex.cargoes.hansolofranchise.ui.business_account

import android.view.Window
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.graphics.toArgb
import ui.theme.colors

class ChangeStatusBarColorDarkBlueDisposal(
    private val window: Window,
) : DisposableEffectResult {
    /**
     * Resets the status bar to the theme's dark blue, not to whatever color was set before.
     */
    override fun dispose() {
        window.statusBarColor = colors.base.darkBlue.toArgb()
    }
}
