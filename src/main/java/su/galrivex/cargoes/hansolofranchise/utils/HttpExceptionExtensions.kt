/*
 * Decodes the JSON body of a failed Retrofit HTTP response into a caller-chosen error type T. Each
 * function builds a new Moshi with JodaDateJsonAdapter, so Joda DateTime fields can be read. The
 * Throwable variants first check that the error is an HttpException with one specific status code
 * and return null otherwise. All variants return null when there is no response or no error body.
 * The throwing overload at the end is the only one that does not turn decode failures into null.
 */
package su.galrivex.cargoes.hansolofranchise.utils

import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Type
import retrofit2.HttpException
import su.galrivex.cargoes.hansolofranchise.core.network.NetworkCode

/**
 * Decodes regardless of status code. Any failure while reading or parsing, including malformed
 * JSON, gives null.
 */
inline fun <reified T> HttpException.getErrorDtoOrNull(): T? =
    try {
        response()?.errorBody()?.source()?.let {
            Moshi.Builder()
                .add(JodaDateJsonAdapter())
                .build()
                .adapter(T::class.java)
                .fromJson(it)
        }
    } catch (e: Throwable) {
        null
    }

/**
 * Returns a value only when the status equals NetworkCode.UNPROCESSABLE_ENTITY.
 */
inline fun <reified T> Throwable.getErrorDtoIfValidUnprocessableEntity(): T? =
    if (this is HttpException && code() == NetworkCode.UNPROCESSABLE_ENTITY) {
        try {
            response()?.errorBody()?.source()?.let {
                Moshi.Builder()
                    .add(JodaDateJsonAdapter())
                    .build()
                    .adapter(T::class.java)
                    .fromJson(it)
            }
        } catch (e: Throwable) {
            null
        }
    } else {
        null
    }

/**
 * Same as above, but only for NetworkCode.NOT_FOUND.
 */
inline fun <reified T> Throwable.getErrorDtoIfNoSuchDataRequest(): T? =
    if (this is HttpException && code() == NetworkCode.NOT_FOUND) {
        try {
            response()?.errorBody()?.source()?.let {
                Moshi.Builder()
                    .add(JodaDateJsonAdapter())
                    .build()
                    .adapter(T::class.java)
                    .fromJson(it)
            }
        } catch (e: Throwable) {
            null
        }
    } else {
        null
    }

/**
 * Same as above, but only for NetworkCode.BAD_REQUEST.
 */
inline fun <reified T> Throwable.getErrorDtoIfValidBadRequest(): T? =
    if (this is HttpException && code() == NetworkCode.BAD_REQUEST) {
        try {
            response()?.errorBody()?.source()?.let {
                Moshi.Builder()
                    .add(JodaDateJsonAdapter())
                    .build()
                    .adapter(T::class.java)
                    .fromJson(it)
            }
        } catch (e: Throwable) {
            null
        }
    } else {
        null
    }

/**
 * Same as above, but only for NetworkCode.FORBIDDEN.
 */
inline fun <reified T> Throwable.getErrorDtoIfForbiddenBadRequest(): T? {
    return if (this is HttpException && code() == NetworkCode.FORBIDDEN) {
        try {
            response()?.errorBody()?.source()?.let {
                Moshi.Builder()
                    .add(JodaDateJsonAdapter())
                    .build()
                    .adapter(T::class.java)
                    .fromJson(it)
            }
        } catch (e: Throwable) {
            null
        }
    } else {
        null
    }
}

/**
 * An explicit Type lets generic shapes such as lists be decoded, which T::class.java cannot
 * describe because of erasure. T and type must agree. Read and parse errors propagate to the
 * caller instead of becoming null.
 */
@Throws(IOException::class)
inline fun <reified T> Throwable.getErrorDtoIfValidBadRequest(type: Type): T? {
    return if (this is HttpException && code() == NetworkCode.BAD_REQUEST) {
        response()?.errorBody()?.source()?.let {
            Moshi.Builder()
                .add(JodaDateJsonAdapter())
                .build()
                .adapter<T>(type)
                .fromJson(it)
        }
    } else {
        null
    }
}
