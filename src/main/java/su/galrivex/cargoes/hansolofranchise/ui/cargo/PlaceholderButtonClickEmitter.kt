/*
 * Turns a placeholder button click into a ShowRegistryScreen event: it picks a URL according to
 * the placeholder type, then sends the event on the view model's screen event channel.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.PlaceholderType

internal class PlaceholderButtonClickEmitter(
    private val type: PlaceholderType,
    private val viewModel: CargoViewModel
) {
    suspend fun emit() {
        // The when has no else, so it must cover every PlaceholderType. A null remote-config URL
        // becomes an empty string, and the multiservice URL is read from a string resource.
        val registryUrl:String = when (type) {
            PlaceholderType.ANONYMOUS -> viewModel.remoteConfigModel.getRegistryUrl().orEmpty()
            PlaceholderType.ONLY_VIEW_REQUEST -> viewModel.remoteConfigModel.getConnectServiceUrl().orEmpty()
            PlaceholderType.MULTISERVICE ->
                ResourcesUtils.getString(R.string.multiservice_registration_url)
        }

        CargoScreenEvent.ShowRegistryScreen(registryUrl).also {
            viewModel.screenEventsChannel.send(it)
        }
    }
}
