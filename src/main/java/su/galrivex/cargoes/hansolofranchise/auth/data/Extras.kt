/*
 * Each constant holds string keys exactly equal to its own name.
 */
package su.galrivex.cargoes.hansolofranchise.auth.data

object Extras {
    const val BOTTOM_SHEET_RESULT = "BOTTOM_SHEET_RESULT"
    const val NEED_LOGOUT = "NEED_LOGOUT"
    const val REGION = "REGION"
}
