/*
 * Holds a document's numbers, issue details, validity dates and requisites, all nullable, as a
 * Parcelable.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import org.joda.time.DateTime

/**
 * isInnEmpty is stored apart from inn, so nothing here keeps the two consistent.
 */
@Parcelize
data class Summary(
    val documentId: String?,
    val number: String?,
    val documentNumber: String?,
    val inn: String?,
    val isInnEmpty: Boolean?,
    val serial: String?,
    val pinCode: String?,
    val issueDate: DateTime?,
    val validTo: DateTime?,
    val issuingAuthority: String?,
    val issuingAuthorityCode: String?,
    val startDate: DateTime?,
    val requisites: String?
) : Parcelable
