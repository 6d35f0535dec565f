/*
 * Holds the two navigation arguments for the upload-documents screen: a request id that must not
 * be null and a request number that may be null. It converts them to and from a Bundle or a
 * SavedStateHandle under the keys "requestId" and "requestNumber". The writers always store both
 * keys, and the readers require both keys to be present. Because of that pairing, an object
 * written by one side can be read back by the other. The readers check that a key exists before
 * checking for null, so a missing key and a null id fail with different IllegalArgumentException
 * messages.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details.upload_documents

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class UploadDocumentsFragmentArgs(
    val requestId: String,
    val requestNumber: String?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // putString stores the key even when the value is null, so a null requestNumber still
        // passes the containsKey check when read back.
        result.putString("requestId", this.requestId)
        result.putString("requestNumber", this.requestNumber)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("requestId", this.requestId)
        result.set("requestNumber", this.requestNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UploadDocumentsFragmentArgs {
            // The class loader is set before any read, so values taken from the bundle resolve
            // against the loader of this class.
            bundle.setClassLoader(UploadDocumentsFragmentArgs::class.java.classLoader)
            val __requestId : String?
            if (bundle.containsKey("requestId")) {
                __requestId = bundle.getString("requestId")
                // containsKey is true for a key that was stored with a null value, so this second
                // check is what rejects a bundle holding requestId = null.
                if (__requestId == null) {
                    throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
            }
            val __requestNumber : String?
            if (bundle.containsKey("requestNumber")) {
                __requestNumber = bundle.getString("requestNumber")
            } else {
                throw IllegalArgumentException("Required argument \"requestNumber\" is missing and does not have an android:defaultValue")
            }
            return UploadDocumentsFragmentArgs(__requestId, __requestNumber)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                UploadDocumentsFragmentArgs {
            val __requestId : String?
            if (savedStateHandle.contains("requestId")) {
                // The value type is inferred from the String? declaration. A null value here is
                // rejected just below, mirroring fromBundle.
                __requestId = savedStateHandle["requestId"]
                if (__requestId == null) {
                    throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
            }
            val __requestNumber : String?
            if (savedStateHandle.contains("requestNumber")) {
                // As with the bundle path, a stored null becomes a null requestNumber, while a
                // missing key throws below.
                __requestNumber = savedStateHandle["requestNumber"]
            } else {
                throw IllegalArgumentException("Required argument \"requestNumber\" is missing and does not have an android:defaultValue")
            }
            return UploadDocumentsFragmentArgs(__requestId, __requestNumber)
        }
    }
}
