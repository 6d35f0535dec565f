/*
 * Turns second-step link annotation clicks into URL string callbacks and skips any annotation that
 * is not a Url.
 */
package su.galrivex.cargoes.hansolofranchise.ui.wb_drive

import androidx.compose.ui.text.LinkAnnotation

private class OzonDriveSecondStepLinkClickListener(
	private val onLinkClicked: (String) -> Unit
) : (LinkAnnotation) -> Unit {

	/**
	 * The smart cast after the is check is what makes linkAnnotation.url readable.
	 */
	override fun invoke(linkAnnotation: LinkAnnotation) {
    	if (linkAnnotation is LinkAnnotation.Url) {
    		onLinkClicked(linkAnnotation.url)
    	}
    }
}
