/*
 * Turns the force-update dialog's button taps into observable events. The update and close taps
 * are posted as LiveData events. For the call tap, the support phone number is fetched from
 * SupportModel inside a coroutine and emitted through a channel-backed flow.
 */
package su.galrivex.cargoes.hansolofranchise.ui.force_update

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import su.galrivex.cargoes.hansolofranchise.model.support.SupportModel
import su.galrivex.cargoes.hansolofranchise.utils.ViewModelEvent

class ForceUpdateViewModel(private val supportModel: SupportModel) : ViewModel() {
    private val _openPlayMarket: MutableLiveData<ViewModelEvent<Boolean>> = MutableLiveData(ViewModelEvent(false))
    val openPlayMarket: LiveData<ViewModelEvent<Boolean>> = _openPlayMarket

    private val _closeDialog: MutableLiveData<ViewModelEvent<Boolean>> = MutableLiveData(ViewModelEvent(false))
    val closeDialog: LiveData<ViewModelEvent<Boolean>> = _closeDialog

    /**
     * With unlimited capacity, send never suspends. receiveAsFlow delivers each number to only one
     * collector, even when several collectors are active.
     */
    private val callUsEventChannel = Channel<String>(Channel.UNLIMITED)
    val callUsEventFlow: Flow<String>
        get() = callUsEventChannel.receiveAsFlow()

    fun onUpdateClick() {
        _openPlayMarket.postValue(ViewModelEvent(true))
    }

    fun onCallUsClick() {
        viewModelScope.launch {
            // A null phone number is sent as an empty string, so collectors always receive a
            // non-null value.
            callUsEventChannel.send(supportModel.getSupportPhoneNumber() ?: "")
        }
    }

    fun closeDialog() {
        _closeDialog.postValue(ViewModelEvent(true))
    }
}
