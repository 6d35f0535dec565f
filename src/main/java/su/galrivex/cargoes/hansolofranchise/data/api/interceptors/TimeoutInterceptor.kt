/*
 * Lets each request override the client's connect, read and write timeouts through its own
 * headers, given in milliseconds, before the request continues down the chain.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.interceptors

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Перехватчик переопределения таймаутов<br></br>
 * Используй заголовки **`CONNECT_TIMEOUT`**, **`READ_TIMEOUT`**, **`WRITE_TIMEOUT`**
 * (значение в мс) для каждого запроса через retrofit
 */
class TimeoutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A missing header keeps the chain's current value. A present value is parsed with
        // toInt(), so a non-numeric value throws NumberFormatException.
        val connectTimeout = request.header(CONNECT_TIMEOUT)?.toInt()
            ?: chain.connectTimeoutMillis()
        val readTimeout = request.header(READ_TIMEOUT)?.toInt()
            ?: chain.readTimeoutMillis()
        val writeTimeout = request.header(WRITE_TIMEOUT)?.toInt()
            ?: chain.writeTimeoutMillis()
        // The new timeouts apply only to this call's chain. The request is sent unchanged, timeout
        // headers included.
        return chain.withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
            .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
            .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
            .proceed(request)
    }

    companion object {
        const val CONNECT_TIMEOUT = "CONNECT_TIMEOUT"
        const val READ_TIMEOUT = "READ_TIMEOUT"
        const val WRITE_TIMEOUT = "WRITE_TIMEOUT"
    }
}
