/*
 * Reads the fragment's argument bundle on each call, so arguments set after construction are seen,
 * and throws IllegalStateException if there are none.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details.upload_documents

import android.os.Bundle
import androidx.fragment.app.Fragment

class UploadDocumentsFragmentNavArgs(
    private val fragment: Fragment,
) : () -> Bundle {

    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
