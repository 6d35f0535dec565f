/*
 * Parses HTML strings into styled text and turns each link into a clickable span that opens its
 * URL with an ACTION_VIEW intent, with the caller's underline and color settings. The one-argument
 * parseHtml does the parsing. The three-argument overload calls it, copies the result into a
 * SpannableString and replaces every URLSpan in place. Null input yields null from both.
 */
package su.galrivex.cargoes.hansolofranchise.utils

import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import androidx.core.text.HtmlCompat

object HtmlUtils {

    fun parseHtml(
        html: String?,
        isUnderlineTextForLink: Boolean = true,
        linkColor: Int? = null,
    ): SpannableString? =
        parseHtml(html)?.let { parsedHtml ->
            SpannableString(parsedHtml).apply {
                // The span array is fetched once up front, so removing and adding spans inside the
                // loop does not disturb the iteration.
                getSpans(0, length, URLSpan::class.java)
                    .forEach { span ->
                        val start = getSpanStart(span)
                        val end = getSpanEnd(span)
                        // Start and end must be read before removal, because a detached span no
                        // longer has a position.
                        removeSpan(span)
                        setSpan(
                            object : ClickableSpan() {
                                override fun onClick(view: View) {
                                    // Failures such as no app handling the URI are swallowed, so
                                    // the tap then does nothing.
                                    kotlin.runCatching {
                                        Intent(Intent.ACTION_VIEW, Uri.parse(span.url)).let { intent ->
                                            view.context.startActivity(intent)
                                        }
                                    }
                                }

                                // super is not called, so a null linkColor keeps the text's own
                                // color instead of the default link color.
                                override fun updateDrawState(paint: TextPaint) {
                                    paint.isUnderlineText = isUnderlineTextForLink
                                    linkColor?.let { color ->
                                        paint.color = color
                                    }
                                }
                            },
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                    }
            }
        }

    /**
     * Legacy mode separates block-level elements with blank lines.
     */
    fun parseHtml(html: String?): Spanned? =
        html?.let { parsedHtml ->
            // Flag.LEGACY
            HtmlCompat.fromHtml(parsedHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
}
