/*
 * Handles a link click by passing the URL of a LinkAnnotation.Url to the callback. Any other kind
 * of annotation is ignored.
 */
package su.galrivex.cargoes.hansolofranchise.ui.wb_drive

import androidx.compose.ui.text.LinkAnnotation

internal class UrlLinkClickHandler(
    private val onLinkClicked: (String) -> Unit
) : Function1<LinkAnnotation, Unit> {
    override fun invoke(linkAnnotation: LinkAnnotation) {
        if (linkAnnotation is LinkAnnotation.Url) {
            onLinkClicked(linkAnnotation.url)
        }
    }
}
