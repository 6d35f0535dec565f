// Stand-in for the map SDK's map view (com.yandex.mapkit.mapview.MapView): a plain View that draws
// no map. Its map keeps camera and objects in memory; a new size counts as a camera change, since
// the visible region changes with it.
package com.yandex.mapkit.mapview

import android.content.Context
import android.view.View
import com.yandex.mapkit.map.MapWindow

class MapView(context: Context) : View(context) {
    val mapWindow = MapWindow(this)

    fun onStart() {}

    fun onStop() {}

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mapWindow.map.notifyCameraListeners()
    }
}
