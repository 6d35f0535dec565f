/*
 * Exposes two read-only LiveData streams of ViewModelEvent<Boolean>, and onUpdateClick and
 * closeDialog each post a true event to its own stream.
 */
package su.galrivex.cargoes.hansolofranchise.ui.update_reminder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import su.galrivex.cargoes.hansolofranchise.utils.ViewModelEvent

class UpdateReminderViewModel : ViewModel() {

    /**
     * Both streams start with an event wrapping false, and postValue lets the methods below run
     * from any thread.
     */
    private val _openPlayMarket = MutableLiveData(ViewModelEvent(false))
    val openPlayMarket: LiveData<ViewModelEvent<Boolean>> = _openPlayMarket

    private val _closeDialog = MutableLiveData(ViewModelEvent(false))
    val closeDialog: LiveData<ViewModelEvent<Boolean>> = _closeDialog

    fun closeDialog() {
        _closeDialog.postValue(ViewModelEvent(true))
    }

    fun onUpdateClick() {
        _openPlayMarket.postValue(ViewModelEvent(true))
    }

}
