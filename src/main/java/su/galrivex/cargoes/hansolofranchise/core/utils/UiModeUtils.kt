/*
 * Reports whether the application's configuration has night UI mode set; it always returns false
 * below Android 10 (API 29).
 */
package su.galrivex.cargoes.hansolofranchise.core.utils

import android.content.res.Configuration
import android.os.Build
import su.galrivex.cargoes.hansolofranchise.utils.provideApplicationResources

object UiModeUtils {

    val isSystemInNightUiMode: Boolean
        get() {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                return false

            // Masks uiMode to its night bits before comparing.
            return (provideApplicationResources().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }
}
