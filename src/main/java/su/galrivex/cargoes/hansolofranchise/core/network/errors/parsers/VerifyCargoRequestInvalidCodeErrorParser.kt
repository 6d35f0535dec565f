package su.galrivex.cargoes.hansolofranchise.core.network.errors.parsers

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import su.galrivex.cargoes.hansolofranchise.core.network.errors.VerifyCargoRequestInvalidCodeError

/**
 * Decodes an invalid verification code error body into VerifyCargoRequestInvalidCodeError, reading
 * a null body as empty and returning null on any parse exception.
 */
internal class VerifyCargoRequestInvalidCodeErrorParser {
    fun parse(body: String?): VerifyCargoRequestInvalidCodeError? {
        return try {
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            val adapter = moshi.adapter(VerifyCargoRequestInvalidCodeError::class.java)
            adapter.fromJson(body.orEmpty())
        } catch (e: Exception) {
            null
        }
    }
}
