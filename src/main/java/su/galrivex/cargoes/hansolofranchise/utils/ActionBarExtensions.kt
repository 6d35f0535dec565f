/*
 * Fragment helpers that hide, show, retitle or change the Up icon of the host activity's action
 * bar. Each one does nothing when the host is not an AppCompatActivity or has no action bar.
 */
package su.galrivex.cargoes.hansolofranchise.utils

import androidx.annotation.DrawableRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * The action bar of the host activity; null when the host has none.
 */
private val Fragment.supportActionBar: ActionBar?
    get() = (activity as? AppCompatActivity)?.supportActionBar

fun Fragment.hideActionBar() {
    supportActionBar?.hide()
}

fun Fragment.showActionBar() {
    supportActionBar?.show()
}

fun Fragment.setActionBarTitle(title: String?) {
    supportActionBar?.title = title
}

fun Fragment.setHomeAsUpIndicator(@DrawableRes iconRes: Int) {
    supportActionBar?.setHomeAsUpIndicator(iconRes)
}
