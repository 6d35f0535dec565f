/*
 * Top-level toast helpers that all use the application context from provideApplicationContext. The
 * error and message variants inflate their own layout, put the text in its message view, and show
 * it long, stretched across the bottom edge. showToast shows the platform's plain text toast.
 */
@file:JvmName("ErrorToastKt")

package su.galrivex.cargoes.hansolofranchise.utils.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import su.galrivex.cargoes.hansolofranchise.utils.R
import su.galrivex.cargoes.hansolofranchise.utils.provideApplicationContext

fun showErrorToast(message: CharSequence) {
    val context = provideApplicationContext()
    // The layout is inflated with no parent, so nothing attaches it before setView.
    val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        .inflate(R.layout.error_toast_layout, null)
    view.findViewById<TextView>(R.id.message).text = message
    with(Toast(provideApplicationContext())) {
        // FILL_HORIZONTAL stretches the toast across the screen width, and the zero offsets keep
        // it flush with the bottom.
        setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL, 0, 0)
        setDuration(Toast.LENGTH_LONG)
        setView(view)
        show()
    }
}

/**
 * Takes any Toast duration constant and defaults to LENGTH_LONG.
 */
fun showToast(
    message: CharSequence,
    duration: Int = Toast.LENGTH_LONG,
) = Toast
    .makeText(
        provideApplicationContext(),
        message,
        duration
    )
    .show()

/**
 * Same steps as showErrorToast, but it inflates message_toast_layout instead.
 */
fun showMessageToast(message: CharSequence) {
    val context = provideApplicationContext()
    val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        .inflate(R.layout.message_toast_layout, null)
    view.findViewById<TextView>(R.id.message).text = message
    with(Toast(provideApplicationContext())) {
        setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL, 0, 0)
        setDuration(Toast.LENGTH_LONG)
        setView(view)
        show()
    }
}
