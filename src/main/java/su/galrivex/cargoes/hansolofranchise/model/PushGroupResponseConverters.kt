/*
 * Room converters between a list of strings and its Gson JSON text, for example ["a", "b"] to
 * ["a","b"] and back. An empty column string reads back as an empty list without going through
 * Gson.
 */
package su.galrivex.cargoes.hansolofranchise.model

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

// Converts lists of strings to and from JSON
object PushGroupResponseConverters {
    private val type = object : TypeToken<List<String>>() {}.type
    private val gson = Gson()

    @TypeConverter
    fun fromString(value: String): List<String> {
        return when {
            value.isEmpty() -> emptyList()
            else -> gson.fromJson(value, type)
        }
    }

    @TypeConverter
    fun toString(value: List<String>?): String = gson.toJson(value)
}
