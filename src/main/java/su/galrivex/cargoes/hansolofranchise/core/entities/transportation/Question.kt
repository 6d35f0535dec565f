/*
 * Holds a question's id, texts, notification type and details, and moves them into and out of an
 * Android Parcel. The private parcel constructor must read the fields in exactly the order
 * writeToParcel writes them. The nested details use QuestionDetails' own parcel format.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.transportation

import android.os.Parcel
import android.os.Parcelable

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.NotificationType

data class Question(
    val id: String?,
    val title: String?,
    val description: String?,
    val type: NotificationType?,
    val details: QuestionDetails?,
) : Parcelable {

    /**
     * Each nullable nested value is preceded by an int flag: 0 means null, otherwise the enum name
     * or the details follow. A stored name that matches no NotificationType constant makes valueOf
     * throw.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readString(),
        title = parcel.readString(),
        description = parcel.readString(),
        type = if (parcel.readInt() == 0) null else NotificationType.valueOf(parcel.readString()!!),
        details = if (parcel.readInt() == 0) null else QuestionDetails.CREATOR.createFromParcel(parcel),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(title)
        writeString(description)

        // The enum is sent by name rather than by ordinal, so reordering the NotificationType
        // constants does not change how an existing parcel reads.
        if (type == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(type.name)
        }

        if (details == null) {
            writeInt(0)
        } else {
            writeInt(1)
            details.writeToParcel(parcel, flags)
        }

        // Gives the with block a Unit result so the expression body matches writeToParcel's return
        // type.
        Unit
    }

    override fun describeContents(): Int = 0

    @Suppress("unused")
    companion object CREATOR : Parcelable.Creator<Question> {

        override fun createFromParcel(parcel: Parcel) = Question(parcel)

        override fun newArray(size: Int): Array<Question?> = arrayOfNulls(size)
    }
}
