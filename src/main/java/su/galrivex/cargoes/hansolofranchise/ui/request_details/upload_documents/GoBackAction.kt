/*
 * Callback that calls the fragment's goBack on every invocation.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details.upload_documents

private class GoBackAction(
    private val fragment: UploadDocumentsFragment
) : () -> Unit {
    override fun invoke() = fragment.goBack()
}
