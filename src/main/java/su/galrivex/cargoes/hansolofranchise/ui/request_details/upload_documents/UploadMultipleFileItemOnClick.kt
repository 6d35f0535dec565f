/*
 * Wraps a click callback in a function object whose invocation just calls it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details.upload_documents

internal class UploadMultipleFileItemOnClick(
    private val onClick: () -> Unit,
) : () -> Unit {

    override fun invoke() = onClick()
}
