/*
 * Keyboard visibility callbacks; both default to no-ops, so an implementer overrides only what it
 * needs.
 */
package su.galrivex.cargoes.hansolofranchise.core.extensions.keyboard

interface KeyboardVisibilityListener {

    fun onKeyboardShow() {}

    fun onKeyboardHide() {}
}
