/*
 * Maps server error code strings to the title, description and button text shown for them, with
 * each text read through ResourcesUtils. Parcelable works by name only: writeToParcel stores the
 * constant's name, and Creator rebuilds the constant with valueOf. The texts are never parcelled
 * and come from the enum on the reading side.
 */
package su.galrivex.cargoes.hansolofranchise.core.network.errors

import android.os.Parcel
import android.os.Parcelable

import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

enum class CargoError(
    val code: String,
    val title: String,
    val description: String,
    val buttonText: String
) : Parcelable {

    /**
     * These texts are resolved once, when the enum class is first initialized, and stay fixed
     * afterwards.
     */
    CARGO_PLACEMENT_CONDITION_WAS_CHANGED(
        code = "cargo_placement_condition_was_changed",
        title = ResourcesUtils.getString(R.string.title_cargo_conditions_changed),
        description = ResourcesUtils.getString(R.string.description_cargo_conditions_changed),
        buttonText = ResourcesUtils.getString(R.string.button_to_new_conditions),
    ),
    /**
     * The code string leaves out "condition", unlike the constant's name, so lookups must compare
     * against code, not name.
     */
    CARGO_PLACEMENT_CONDITION_WAS_NOT_FOUND(
        code = "cargo_placement_was_not_found",
        title = ResourcesUtils.getString(R.string.title_cargo_not_available),
        description = ResourcesUtils.getString(R.string.description_cargo_not_available),
        buttonText = ResourcesUtils.getString(R.string.button_find_cargo),
    ),
    NOT_ENOUGH_BONUSES(
        code = "not_enough_bonuses",
        title = ResourcesUtils.getString(R.string.title_bonuses_not_enough),
        description = ResourcesUtils.getString(R.string.description_bonuses_not_enough),
        buttonText = ResourcesUtils.getString(R.string.button_refresh),
    ),
    CARGO_TAKEN_BY_ANOTHER_MEMBER(
        code = "cargo_taken_by_another_member",
        title = ResourcesUtils.getString(R.string.title_cargo_taken_by_another_member),
        description = ResourcesUtils.getString(R.string.description_cargo_taken_by_another_member),
        buttonText = ResourcesUtils.getString(R.string.button_find_cargo),
    ),

    // Код с опечаткой, который также может прийти от сервера
    CARGO_TAKEN_BY_ANTOHER_MEMBER(
        code = "cargo_taken_by_antoher_member",
        title = ResourcesUtils.getString(R.string.title_cargo_taken_by_another_member),
        description = ResourcesUtils.getString(R.string.description_cargo_taken_by_another_member),
        buttonText = ResourcesUtils.getString(R.string.button_find_cargo),
    );

    override fun describeContents() = 0

    /**
     * Only the name is written, so renaming a constant makes names written earlier unreadable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<CargoError> {
        override fun createFromParcel(parcel: Parcel): CargoError {
            // Throws if the string is null or names no constant.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CargoError?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CargoError> = Creator()
    }
}
