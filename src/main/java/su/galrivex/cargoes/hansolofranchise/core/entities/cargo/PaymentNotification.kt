/*
 * Describes a payment notification with a raw type string, a title, a description and a hint.
 * Moshi fills typeName from the JSON key "type". The four strings are parcelled in declaration
 * order, and the creator reads them back by position.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.cargo

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class PaymentNotification(
    @Json(name = "type") val typeName: String?,
    val title: String?,
    val description: String?,
    val hint: String?
) : Parcelable {

    /**
     * Recomputed on every read. A null or unmatched typeName falls back to Error; for example,
     * "information" does not match Information and so gives Error.
     */
    val type: NotificationType
        get() = NotificationType.getTypeByName(typeName) ?: NotificationType.Error

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(typeName)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(hint)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentNotification> = object : Parcelable.Creator<PaymentNotification> {

            override fun createFromParcel(parcel: Parcel): PaymentNotification = PaymentNotification(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<PaymentNotification?> = arrayOfNulls(size)
        }
    }

}
