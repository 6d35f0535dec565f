/*
 * When KeyValueStore.isDevMode is set, adds an X-Support header with the appVersion string
 * resource to each outgoing request. Otherwise the request passes through untouched.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.interceptors.headers

import okhttp3.Interceptor
import okhttp3.Response
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.KeyValueStore

class DevModeHeadersInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        if (KeyValueStore.isDevMode) {
            val newRequest = request.newBuilder()
            // addHeader appends rather than replaces, so an X-Support header already on the
            // request stays alongside this one.
            newRequest.addHeader(DEV_MODE, ResourcesUtils.getString(R.string.appVersion))

            request = newRequest.build()
        }

        return chain.proceed(request)
    }

    companion object {

        const val DEV_MODE = "X-Support"
    }
}
