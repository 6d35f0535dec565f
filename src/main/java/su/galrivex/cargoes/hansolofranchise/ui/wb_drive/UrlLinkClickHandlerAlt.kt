/*
 * Forwards the URL of a clicked LinkAnnotation.Url to the callback. Non-URL annotations pass
 * through without any call.
 */
package su.galrivex.cargoes.hansolofranchise.ui.wb_drive

import androidx.compose.ui.text.LinkAnnotation

internal class UrlLinkClickHandlerAlt(
    private val onLinkClicked: (String) -> Unit
) : Function1<LinkAnnotation, Unit> {
    override fun invoke(linkAnnotation: LinkAnnotation) {
        if (linkAnnotation is LinkAnnotation.Url) {
            onLinkClicked(linkAnnotation.url)
        }
    }
}
