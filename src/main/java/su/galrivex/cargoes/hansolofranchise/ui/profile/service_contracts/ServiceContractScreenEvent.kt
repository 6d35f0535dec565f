/*
 * Screen events: a loading failure carrying its error, or a contract file to download, given by
 * URL and file name.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.service_contracts

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError

sealed class ServiceContractScreenEvent {

    data class LoadingError(val error: ExecutionError): ServiceContractScreenEvent()

    data class DownloadContractFile(val url: String, val fileName: String): ServiceContractScreenEvent()

}
