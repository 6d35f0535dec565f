/*
 * Flattens a notification with an optional header, a type and an optional list of Message items
 * into a Parcel and back; the reader must consume values in the writer's exact order.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Notification (val header : String?, val type : NotificationType, val items : List<Message>?):Parcelable{
    companion object CREATOR : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification =
            Notification(parcel.readString(), NotificationType.valueOf(parcel.readString()!!), if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<Message>().createFromParcel(parcel) })

        override fun newArray(size: Int): Array<Notification?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(header)
        dest.writeString(type.name)
        if (items == null)
            dest.writeInt(0)
        else{
            dest.writeInt(1)
            dest.writeInt(items.size)
            items.forEach { it.writeToParcel(dest, flags) }
        }
    }
}
