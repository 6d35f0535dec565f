/*
 * Carries the one required Question argument for the EKC bottom sheet and moves it into and out of
 * a Bundle or a SavedStateHandle under the key "question". The two writers store it as Parcelable
 * when Question implements Parcelable and otherwise as Serializable. The two companion readers
 * rebuild the class from either container. Every path throws when Question implements neither
 * interface, and each reader also throws when the key is absent or holds null.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details.EKC

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.Question

/**
 * The single non-null property is the whole state, so data-class equality, hashing and copy depend
 * only on question.
 */
data class EKCBottomSheetFragmentArgs(
    val question: Question
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The checks run on the Question class, not on the instance, and Parcelable is tested
        // first, so a class implementing both interfaces is always stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Question::class.java)) {
            result.putParcelable("question", this.question as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Question::class.java)) {
            result.putSerializable("question", this.question as Serializable)
        } else {
            // Reached only when Question implements neither interface, so the failure appears at
            // the first write instead of at compile time.
            throw UnsupportedOperationException(Question::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the same key and the same check order as toBundle, so both containers hold the
        // value in the same form.
        if (Parcelable::class.java.isAssignableFrom(Question::class.java)) {
            result.set("question", this.question as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Question::class.java)) {
            result.set("question", this.question as Serializable)
        } else {
            throw UnsupportedOperationException(Question::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EKCBottomSheetFragmentArgs {
            // The class loader is set before any read so the Bundle can resolve the Question class
            // when it unparcels the stored value.
            bundle.classLoader = EKCBottomSheetFragmentArgs::class.java.classLoader
            val __question : Question?
            if (bundle.containsKey("question")) {
                if (Parcelable::class.java.isAssignableFrom(Question::class.java) ||
                        Serializable::class.java.isAssignableFrom(Question::class.java)) {
                    // The cast accepts null, so a present key holding null gets past this line and
                    // is rejected by the check below.
                    __question = bundle.get("question") as Question?
                } else {
                    throw UnsupportedOperationException(Question::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__question == null) {
                    throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no fallback value, so every caller must supply a question.
                throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
            }
            return EKCBottomSheetFragmentArgs(__question)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EKCBottomSheetFragmentArgs
                {
            val __question : Question?
            if (savedStateHandle.contains("question")) {
                if (Parcelable::class.java.isAssignableFrom(Question::class.java) ||
                        Serializable::class.java.isAssignableFrom(Question::class.java)) {
                    // Unlike fromBundle, no class loader is set here; the value is read with the
                    // expected type Question?.
                    __question = savedStateHandle["question"]
                } else {
                    throw UnsupportedOperationException(Question::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__question == null) {
                    throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
            }
            return EKCBottomSheetFragmentArgs(__question)
            }
        }
    }
