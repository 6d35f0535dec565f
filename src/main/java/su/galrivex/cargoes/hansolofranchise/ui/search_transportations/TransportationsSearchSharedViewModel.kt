/*
 * Passes "can reset" flags from one fragment to another that share this ViewModel. The channel has
 * unlimited capacity, so each flag is buffered until read, and receiveAsFlow gives each flag to
 * only one collector.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search_transportations

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class TransportationsSearchSharedViewModel : ViewModel() {

    private val canResetChannel = Channel<Boolean>(Channel.UNLIMITED)
    val canResetEventFlow: Flow<Boolean>
        get() = canResetChannel.receiveAsFlow()

    fun sendCanResetEvent(isCanReset: Boolean) {
        // The coroutine runs in viewModelScope and is cancelled once the ViewModel is cleared;
        // with unlimited capacity, send does not suspend.
        viewModelScope.launch {
            canResetChannel.send(isCanReset)
        }
    }
}
