/*
 * Decodes a non-null error body into ClientErrorData with Moshi; runCatching turns malformed JSON
 * or any other thrown error into null, as does a JSON null literal.
 */
package su.galrivex.cargoes.hansolofranchise.core.network.errors.parsers

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import su.galrivex.cargoes.hansolofranchise.core.network.errors.ClientErrorData

class ClientErrorParser {

    fun parse(errorBody: String): ClientErrorData? {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val adapter = moshi.adapter(ClientErrorData::class.java)
        return runCatching { adapter.fromJson(errorBody) }.getOrNull()
    }
}
