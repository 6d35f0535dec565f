/*
 * Turns an edit-request-details verification error body into EditRequestDetailsVerificationError,
 * or null when it cannot be decoded.
 */
package su.galrivex.cargoes.hansolofranchise.core.network.errors.parsers

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import su.galrivex.cargoes.hansolofranchise.core.network.errors.EditRequestDetailsVerificationError

class EditRequestDetailsVerificationErrorParser {

    fun parse(errorBody: String?): EditRequestDetailsVerificationError? {
        return try {
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            val adapter = moshi.adapter(EditRequestDetailsVerificationError::class.java)
            // A null body becomes an empty string here, so parsing it fails and the catch returns
            // null instead of propagating the exception.
            adapter.fromJson(errorBody.orEmpty())
        } catch (e: Exception) {
            null
        }
    }
}
