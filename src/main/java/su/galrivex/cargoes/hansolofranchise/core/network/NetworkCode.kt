/*
 * Success codes 200, 204 and 205 sit apart from client-error codes 400 to 422. All are
 * compile-time constants inlined where used.
 */
package su.galrivex.cargoes.hansolofranchise.core.network

/**
 * HTTP статус коды, используемые сетевым слоем
 */
object NetworkCode {
    const val OK = 200
    const val NO_CONTENT = 204
    const val RESET_CONTENT = 205

    const val BAD_REQUEST = 400
    const val UNAUTHORIZED = 401
    const val FORBIDDEN = 403
    const val NOT_FOUND = 404
    const val CONFLICT = 409
    const val UNPROCESSABLE_ENTITY = 422

}
