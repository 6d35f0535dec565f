/*
 * Holds a display name and an optional list of answers and moves them through an Android Parcel. A
 * null list and an empty list stay distinct: a leading 0 marks null, while a 1 is followed by the
 * count and then that many ValueDisplayName entries.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.transportation

import android.os.Parcel
import android.os.Parcelable

import su.galrivex.cargoes.hansolofranchise.core.entities.request.ValueDisplayName

data class QuestionDetails(
    val displayName: String?,
    val answers: List<ValueDisplayName>?,
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        displayName = parcel.readString(),
        answers = with(parcel) {
            if (readInt() == 0) {
                null
            } else {
                // The count written by writeToParcel decides how many entries are read. For
                // example, a size of 3 reads three ValueDisplayName records in turn, each
                // consuming only its own fields.
                val size = readInt()
                mutableListOf<ValueDisplayName>()
                    .apply {
                        for (index in 0 until size) {
                            add(ValueDisplayName.CREATOR.createFromParcel(parcel))
                        }
                    }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(displayName)

        if (answers == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The size must come before the entries so the reader knows where the list ends and
            // the next field begins.
            writeInt(answers.size)
            for (answer in answers) {
                answer.writeToParcel(parcel, flags)
            }
        }

        Unit
    }

    override fun describeContents(): Int = 0

    @Suppress("unused")
    companion object CREATOR : Parcelable.Creator<QuestionDetails> {

        override fun createFromParcel(parcel: Parcel) = QuestionDetails(parcel)

        override fun newArray(size: Int): Array<QuestionDetails?> = arrayOfNulls(size)
    }
}
