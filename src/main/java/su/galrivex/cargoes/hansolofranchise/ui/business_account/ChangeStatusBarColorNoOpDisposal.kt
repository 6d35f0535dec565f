package su.galrivex.cargoes.hansolofranchise.ui.business_account

import androidx.compose.runtime.DisposableEffectResult

/**
 * Disposal result with nothing to undo; dispose leaves the window unchanged.
 */
class ChangeStatusBarColorNoOpDisposal : DisposableEffectResult {
    override fun dispose() {}
}
