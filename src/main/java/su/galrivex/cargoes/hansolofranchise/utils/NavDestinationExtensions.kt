/*
 * Tells whether a navigation destination is run by the navigator named "dialog".
 */
package su.galrivex.cargoes.hansolofranchise.utils

import androidx.navigation.NavDestination

private const val DIALOG_DESTINATION_NAVIGATOR_NAME = "dialog"

fun NavDestination.isDialog(): Boolean = navigatorName == DIALOG_DESTINATION_NAVIGATOR_NAME
