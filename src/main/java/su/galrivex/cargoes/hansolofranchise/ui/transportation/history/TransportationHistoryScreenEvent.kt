/*
 * One-shot events the history screen consumes; DownloadHistoryFile carries a URL and a file name.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.history

sealed interface TransportationHistoryScreenEvent {

    data class DownloadHistoryFile(val url: String, val fileName: String) : TransportationHistoryScreenEvent
}
