/*
 * Holds a license's department, issue date, number and serial, all nullable, as a Parcelable.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import org.joda.time.DateTime

@Parcelize
data class License(val department: String?, val issueDate: DateTime?, val number: String?, val serial: String?): Parcelable {

}
