/*
 * Decodes an obligatory cargo request error body into ObligatoryCargoError; a null body is parsed
 * as empty, and any parse exception yields null.
 */
package su.galrivex.cargoes.hansolofranchise.core.network.errors.parsers

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import su.galrivex.cargoes.hansolofranchise.core.network.errors.ObligatoryCargoError

class ObligatoryCargoRequestErrorParser {
    fun parse(errorBody: String?): ObligatoryCargoError? {
        return try {
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            val adapter = moshi.adapter(ObligatoryCargoError::class.java)
            adapter.fromJson(errorBody.orEmpty())
        } catch (e: Exception) {
            null
        }
    }
}
