/*
 * Decodes a verification code request error body into RequestVerificationCodeError, reading a null
 * body as empty and returning null on any parse exception.
 */
package su.galrivex.cargoes.hansolofranchise.core.network.errors.parsers

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import su.galrivex.cargoes.hansolofranchise.core.network.errors.RequestVerificationCodeError

internal class RequestVerificationCodeErrorParser {
    fun parse(errorBody: String?): RequestVerificationCodeError? {
        return try {
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            val adapter = moshi.adapter(RequestVerificationCodeError::class.java)
            adapter.fromJson(errorBody.orEmpty())
        } catch (e: Exception) {
            null
        }
    }
}
