/*
 * Carries an optional result and an optional error.
 */
package su.galrivex.cargoes.hansolofranchise.auth.data.api

class AuthResult<out T, out E>(
    val result: T? = null,
    val error: E? = null
) {
    /**
     * Checks only the result, so a non-null result alongside an error still reports success.
     */
    val isSuccess: Boolean get() = result != null
}
