/*
 * Converts an error body into ErrorData by copying message, code and type from a parsed
 * ErrorResponseBody; it never returns null.
 */
package su.galrivex.cargoes.hansolofranchise.core.network.errors.parsers

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import su.galrivex.cargoes.hansolofranchise.core.entities.ErrorData
import su.galrivex.cargoes.hansolofranchise.core.entities.ErrorResponseBody

class ErrorDataParser {

    fun parse(errorBody: String?): ErrorData {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val adapter = moshi.adapter(ErrorResponseBody::class.java)

        // Only fromJson is guarded: a null, empty or malformed body leaves this null, so all three
        // ErrorData fields come out null instead of an exception escaping.
        val errorResponseBody = runCatching { adapter.fromJson(errorBody.orEmpty()) }.getOrNull()

        return ErrorData(
            message = errorResponseBody?.message,
            code = errorResponseBody?.code,
            type = errorResponseBody?.type
        )
    }
}
