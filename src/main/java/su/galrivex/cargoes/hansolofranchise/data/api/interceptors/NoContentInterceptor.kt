/*
 * Rewrites responses carrying NetworkCode.NO_CONTENT or RESET_CONTENT into NetworkCode.OK with the
 * same body, so later handling sees an ordinary success. HEAD requests and /set-wasread paths keep
 * their original code.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import su.galrivex.cargoes.hansolofranchise.core.network.NetworkCode

class NoContentInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val code = response.code

        // Если код отличается от 204 и 205, не обрабатываю
        if (response.request.method == "HEAD") {
            return response
        } else if (response.request.url.encodedPath.contains("/set-wasread", false)) {
            // The path match is a case-sensitive substring test, so any encoded path containing
            // this text is exempt.
            return response
        } else if (code != NetworkCode.NO_CONTENT && code != NetworkCode.RESET_CONTENT) {
            return response
        }

        // Меняю код на 200
        return response.newBuilder()
            .code(NetworkCode.OK)
            .body(response.body)
            .build()
    }
}
