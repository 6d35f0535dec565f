/*
 * Link-click adapter that passes only the url of LinkAnnotation.Url annotations to onLinkClicked;
 * any other LinkAnnotation kind is ignored.
 */
package su.galrivex.cargoes.hansolofranchise.ui.wb_drive

import androidx.compose.ui.text.LinkAnnotation

internal class WBDriveLinkClick(
    private val onLinkClicked: (String) -> Unit,
) : (LinkAnnotation) -> Unit {
    override fun invoke(linkAnnotation: LinkAnnotation) {
        val url = (linkAnnotation as? LinkAnnotation.Url)?.url ?: return
        onLinkClicked(url)
    }
}
