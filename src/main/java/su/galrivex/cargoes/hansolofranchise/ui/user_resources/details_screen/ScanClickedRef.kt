/*
 * Turns the view model into a (SectionType, PageFile) -> Unit callback for the screen to pass as a
 * function value.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.PageFile
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.SectionType

internal class ScanClickedRef(
    private val viewModel: ResourceDetailViewModel
) : (SectionType, PageFile) -> Unit {

    // The Job returned by onScanClicked is discarded.
    override fun invoke(
        sectionType: SectionType,
        pageFile: PageFile,
    ) {
        // Both arguments reach onScanClicked in the order received.
        viewModel.onScanClicked(sectionType, pageFile)
    }
}
