/*
 * Puts the given text on the system clipboard as a plain-text clip with an empty label. It does
 * nothing if the clipboard service is unavailable.
 */
package su.galrivex.cargoes.hansolofranchise.core.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.core.content.ContextCompat

fun Context.copyToClipboard(text: CharSequence) {
    val clipboard = ContextCompat.getSystemService(this, ClipboardManager::class.java)
    clipboard?.setPrimaryClip(ClipData.newPlainText("", text))
}
