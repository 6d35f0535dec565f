/*
 * Contract for a screen that exposes a replaceable back-press callback.
 */
package su.galrivex.cargoes.hansolofranchise.utils

interface BackPressedInterface {
    var backPressActions: () -> Unit
}
