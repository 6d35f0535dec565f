/*
 * Short-circuits OkHttp requests AuthApiMock answers; a null from it passes the request unchanged
 * down the chain.
 */
package su.galrivex.cargoes.hansolofranchise.data.api

import okhttp3.Interceptor
import okhttp3.Response

import su.galrivex.cargoes.hansolofranchise.data.api.auth.AuthApiMock

class MockInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return AuthApiMock.intercept(chain) ?: chain.proceed(chain.request())
    }
}
