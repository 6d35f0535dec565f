/*
 * Request body with a document ID, a code and a version stamp that may be null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request

import org.joda.time.DateTime

data class RequestVerificationRequestBody(
    val documentId: String,
    val code: String,
    val versionStamp: DateTime?
)
