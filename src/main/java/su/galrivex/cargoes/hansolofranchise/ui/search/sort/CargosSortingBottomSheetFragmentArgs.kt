/*
 * Carries the single CargosDisplaySettings argument of the sorting bottom sheet in and out of a
 * Bundle or a SavedStateHandle under the key "cargosDisplaySettings". Writers inspect the declared
 * class and store the value as Parcelable if possible, else as Serializable. Readers require the
 * key to be present and the value non-null, throwing IllegalArgumentException otherwise. The
 * writer and reader pairs must keep the key identical.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.sort

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import su.galrivex.cargoes.hansolofranchise.core.entities.CargosDisplaySettings

/** Аргументы открытия фрагмента сортировки грузов. */
data class CargosSortingBottomSheetFragmentArgs(
    /** Текущие настройки сортировки. */
    val cargosDisplaySettings: CargosDisplaySettings
) : NavArgs {
    /** Функция для преобразования аргументов в пачку. */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // Each call builds a new Bundle, so it reflects the current cargosDisplaySettings.
        val __result = Bundle()
        // The check is on the declared class, not the instance, so every call takes the same
        // branch; a type implementing both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CargosDisplaySettings::class.java)) {
            // The key written here is the one fromBundle looks up.
            __result.putParcelable("cargosDisplaySettings", this.cargosDisplaySettings as
                    Parcelable)
        } else
        if (Serializable::class.java.isAssignableFrom(CargosDisplaySettings::class.java)) {
            // This branch is used only when the class is not Parcelable.
            __result.putSerializable("cargosDisplaySettings",
                    this.cargosDisplaySettings as Serializable)
        } else {
            // Failing here means no Bundle is ever produced without the argument.
            throw UnsupportedOperationException(CargosDisplaySettings::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The Bundle holds exactly one entry.
        return __result
    }

    /** Функция для преобразования аргументов в сейв стейт хэндл. */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Uses the same branching as toBundle, but stores the value in a SavedStateHandle.
        val __result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CargosDisplaySettings::class.java)) {
            // As in toBundle, Parcelable is preferred over Serializable.
            __result.set("cargosDisplaySettings", this.cargosDisplaySettings as Parcelable)
        } else
        if (Serializable::class.java.isAssignableFrom(CargosDisplaySettings::class.java)) {
            __result.set("cargosDisplaySettings", this.cargosDisplaySettings as Serializable)
        } else {
            // This is the same failure toBundle raises for a type that supports neither interface.
            throw UnsupportedOperationException(CargosDisplaySettings::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The returned handle contains only the "cargosDisplaySettings" key.
        return __result
    }

    /**
     * Both readers either return complete arguments or throw, so callers never see a partially
     * filled instance.
     */
    companion object {
        /** Функция для получения аргументов из пачки. */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): CargosSortingBottomSheetFragmentArgs {
            // The class loader is set before reading so the Bundle can unmarshal
            // CargosDisplaySettings with the app's classes.
            bundle.classLoader = CargosSortingBottomSheetFragmentArgs::class.java.classLoader
            // The variable is nullable because the stored value may be null; it is narrowed by the
            // check below.
            val __cargosDisplaySettings : CargosDisplaySettings?
            if (bundle.containsKey("cargosDisplaySettings")) {
                // Either interface is accepted here, since bundle.get returns whichever form was
                // written.
                if (Parcelable::class.java.isAssignableFrom(CargosDisplaySettings::class.java) ||
                        Serializable::class.java.isAssignableFrom(CargosDisplaySettings::class.java)) {
                    // bundle.get is deprecated, which is why the suppression is present; a stored
                    // value of another type fails this cast.
                    __cargosDisplaySettings =
                            bundle.get("cargosDisplaySettings") as CargosDisplaySettings?
                } else {
                    throw UnsupportedOperationException(CargosDisplaySettings::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that exists but holds null is rejected just like a missing key.
                if (__cargosDisplaySettings == null) {
                    throw IllegalArgumentException("Argument \"cargosDisplaySettings\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default value, so its absence is an error.
                throw IllegalArgumentException("Required argument \"cargosDisplaySettings\" is missing and does not have an android:defaultValue")
            }
            // By this point the value is known to be non-null.
            return CargosSortingBottomSheetFragmentArgs(__cargosDisplaySettings)
        }

        /** Функция для получения аргументов из сейв стейт хэндла. */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CargosSortingBottomSheetFragmentArgs {
            // Unlike fromBundle, this reader sets no class loader, because the handle returns the
            // stored object as is.
            val __cargosDisplaySettings : CargosDisplaySettings?
            if (savedStateHandle.contains("cargosDisplaySettings")) {
                if (Parcelable::class.java.isAssignableFrom(CargosDisplaySettings::class.java) ||
                        Serializable::class.java.isAssignableFrom(CargosDisplaySettings::class.java)) {
                    // The reader checks the same two interfaces that the writer branches on.
                    __cargosDisplaySettings =
                            savedStateHandle.get<CargosDisplaySettings?>("cargosDisplaySettings")
                } else {
                    throw UnsupportedOperationException(CargosDisplaySettings::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null value stored under the key is rejected.
                if (__cargosDisplaySettings == null) {
                    throw IllegalArgumentException("Argument \"cargosDisplaySettings\" is marked as non-null but was passed a null value")
                }
            } else {
                // A missing key throws the same error as in fromBundle.
                throw IllegalArgumentException("Required argument \"cargosDisplaySettings\" is missing and does not have an android:defaultValue")
            }
            // The value passed here is already known to be non-null.
            return CargosSortingBottomSheetFragmentArgs(__cargosDisplaySettings)
        }
    }
}
