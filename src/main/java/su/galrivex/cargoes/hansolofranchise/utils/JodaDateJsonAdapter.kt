/*
 * Lets Moshi write Joda DateTime values as text with a literal Z suffix and read them back through
 * DateTime.parse.
 */
package su.galrivex.cargoes.hansolofranchise.utils

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.joda.time.DateTime

class JodaDateJsonAdapter {

    @ToJson
    fun toJson(value: DateTime): String = value.toString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

    @FromJson
    fun fromJson(value: String): DateTime = DateTime.parse(value)
}
