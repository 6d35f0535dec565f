/*
 * Returns a supplier that reads the fragment's arguments on each call and throws
 * IllegalStateException when they are null.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details

import androidx.fragment.app.Fragment

internal fun fragmentArguments(fragment: Fragment) = {
    fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
