/*
 * Mirrors one notification as parsed from JSON, with every field nullable, and turns it into the
 * core Notification entity. Moshi reads the JSON key actionType into actionTypeString.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response.notifications

import com.squareup.moshi.Json
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.core.entities.notifications.Notification

data class NotificationItemResponse(

    val id : String? ,

    val itemId : String? ,

    val title : String? ,

    val body : String? ,

    val kind : String? ,

    val wasRead : Boolean? ,

    val hasDetails : Boolean? ,

    val createdAt : DateTime? ,

    val type : String? ,

    val itemType : String? ,

    val additionalData : Map<String, Any?>? ,

    @Json(name = "actionType") val actionTypeString: String?,

    val buttonText : String?
){
    /**
     * Missing strings become empty text, a missing wasRead becomes false and a missing
     * additionalData becomes an empty map, while hasDetails, actionTypeString and buttonText may
     * stay null. A missing createdAt takes the time of this call, so it differs between calls.
     */
    fun mapToNotification() =
         Notification(
             id = this.id ?: "",

             itemId = this.itemId ?: "",

             title = this.title ?: "",

             body = this.body ?: "",

             kind = this.kind ?: "",

             wasRead = this.wasRead ?: false,

             hasDetails = this.hasDetails,

             createdAt = this.createdAt ?: DateTime.now(),

             type = this.type ?: "",

             itemType = this.itemType ?: "",

             additionalData = this.additionalData ?: emptyMap(),

             actionTypeString = this.actionTypeString,

             buttonText = this.buttonText
        )
}
