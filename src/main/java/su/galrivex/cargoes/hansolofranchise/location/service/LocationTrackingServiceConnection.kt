/*
 * Keeps the binder handed over on connection and reports the service as connected only when that
 * binder is a LocationTrackingServiceBinder whose flag is set. A disconnect drops the binder, so
 * the result becomes false.
 */
package su.galrivex.cargoes.hansolofranchise.location.service

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

internal object LocationTrackingServiceConnection : ServiceConnection {
    private var binder: LocationTrackingServiceBinder? = null

    fun isServiceConnected() = binder?.isServiceConnected() == true

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        binder = (service as? LocationTrackingServiceBinder)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        binder = null
    }
}
