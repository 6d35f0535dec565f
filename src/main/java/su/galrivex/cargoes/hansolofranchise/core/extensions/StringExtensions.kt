/*
 * Null-tolerant helpers for parsing user input and JSON strings.
 */
package su.galrivex.cargoes.hansolofranchise.core.extensions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * A null receiver yields false.
 */
fun String?.hasDigit(): Boolean = this?.any { Character.isDigit(it) } ?: false

/**
 * Example: " 1 234,5 " becomes "1234.5" and then 1234.5; unparseable text yields null.
 */
fun String?.fromInputToDoubleOrNull(): Double? = this
    ?.filterNot { it.isWhitespace() }?.replace(",", ".")?.toDoubleOrNull()

fun String?.fromInputToIntOrNull(): Int? = this?.filterNot { it.isWhitespace() }?.toIntOrNull()

/**
 * Null, empty or malformed JSON, and a JSON null, all yield an empty list; reified T keeps the
 * element type in the TypeToken.
 */
inline fun <reified T> String?.toList(): List<T> {
    val origin = this.orEmpty()
    if (origin.isEmpty()) return emptyList()
    val type = object : TypeToken<List<T>>() {}.type
    return runCatching { Gson().fromJson<List<T>>(origin, type) }.getOrNull() ?: emptyList()
}

fun String.toOnlyDigits(): String = this.filter { it.isDigit() }

/**
 * An out-of-range index yields null instead of throwing.
 */
fun String.substringOrNull(range: IntRange): String? =
    runCatching { substring(range) }.getOrNull()
