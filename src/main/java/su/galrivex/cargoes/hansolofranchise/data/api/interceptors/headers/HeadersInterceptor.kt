/*
 * Applies the shared HeadersRequestBuilder header set to every request before proceeding, so its
 * header values are read afresh for each call.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.interceptors.headers

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeadersInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(addHeadersToRequest(chain.request()))
    }

    private fun addHeadersToRequest(request: Request): Request {
        return HeadersRequestBuilder(request)
            .addHeadersToRequest()
    }
}
