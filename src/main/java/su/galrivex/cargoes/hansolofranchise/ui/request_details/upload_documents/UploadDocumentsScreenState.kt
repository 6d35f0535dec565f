package su.galrivex.cargoes.hansolofranchise.ui.request_details.upload_documents

sealed interface UploadDocumentsScreenState {
    /**
     * items: name, subtitle and error text of each picked file; loading while the scans are sent.
     */
    data class Success(
        val items: List<Triple<String, String?, String?>>,
        val error: String?,
        val loading: Boolean,
    ) : UploadDocumentsScreenState
}
