/*
 * Acts as the composable body that draws the fragment's ScreenContent. It is invoked as a
 * two-argument function that receives the Composer and the change flags.
 */
package su.galrivex.cargoes.hansolofranchise.ui.wb_drive

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class ThemedScreenContent(
    private val fragment: ExternalIntegrationFragment
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when the inputs are unchanged
        if ((changed and 0xb) == 2 && composer.skipping) {
            // skipToGroupEnd moves the composer past this group and keeps the content that was
            // composed before, instead of calling ScreenContent again.
            composer.skipToGroupEnd()
        } else {
            // Trace events are emitted only while a trace is running. The start and end calls
            // bracket the ScreenContent call, so its work shows up as one section.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1193215406, changed, -1,
                    "su.galrivex.cargoes.hansolofranchise.ui.wb_drive.ExternalIntegrationFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (ExternalIntegrationFragment.kt:87)"
                )
            }
            fragment.ScreenContent(composer, 8)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
