/*
 * Holds template and object ids, an order key, points, and nullable tags and comment.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request

data class CargoReviewRequestBody(
    val templateId: String,
    val reviewObjectId: String,
    val orderKeySt: String,
    val points: Int,
    val selectedTags: List<String>?,
    val comment: String?
)
