/*
 * Room type converters. A Joda DateTime is stored as epoch milliseconds and read back from them. A
 * DashboardElementName is stored by its name property, and null is written as an empty string.
 */
package su.galrivex.cargoes.hansolofranchise.model

import androidx.room.TypeConverter
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.elements.DashboardElementName

class Converters {
    @TypeConverter
    fun fromTimestampToDateTime(value: Long) = DateTime(value)

    @TypeConverter
    fun dateTimeToTimestamp(date: DateTime) = date.millis

    @TypeConverter
    fun stringToDashboardElementName(elementName: String?) =
        DashboardElementName.getElementName(elementName)

    @TypeConverter
    fun dashboardElementNameToString(elementName: DashboardElementName?) =
        elementName?.name ?: ""
}
