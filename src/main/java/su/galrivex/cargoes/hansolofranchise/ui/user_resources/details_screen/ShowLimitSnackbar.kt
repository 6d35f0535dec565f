/*
 * Shows a snackbar confirming that a limit was saved or untied from a truck, chosen by the result
 * string.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import androidx.compose.material.SnackbarHostState

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

/**
 * Выводим пользователю сообщение о том, что лимит сохранён или отвязан от машины
 */
suspend fun showLimitSnackbar(result: String, snackbarHostState: SnackbarHostState) {
    // Only these two exact strings show a message; any other result value is ignored.
    if (result == "LimitHasBeenChanged") {
        snackbarHostState.showSnackbar(ResourcesUtils.getString(R.string.label_limit_saved))
    } else if (result == "LimitIsUntiedFromTruck") {
        snackbarHostState.showSnackbar(ResourcesUtils.getString(R.string.label_limit_is_untied))
    }
}
