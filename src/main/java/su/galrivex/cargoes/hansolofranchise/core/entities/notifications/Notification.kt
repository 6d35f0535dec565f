/*
 * Models one notification and keeps its action type as the raw JSON string read from actionType.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.notifications

import com.squareup.moshi.Json
import org.joda.time.DateTime

data class Notification(
    val id: String,
    val itemId: String,
    val title: String,
    val body: String,
    val kind: String,
    val wasRead: Boolean,
    val hasDetails: Boolean?,
    val createdAt: DateTime,
    val type: String,
    val itemType: String,
    val additionalData: Map<String, Any?>,
    @Json(name = "actionType")
    val actionTypeString: String?,
    val buttonText: String?
) {
    /**
     * Parsed again on each read; a missing or unrecognised string gives null, so values the enum
     * lacks never fail deserialisation.
     */
    val actionType: ActionType?
        get() = ActionType.getOrNull(actionTypeString)
}
