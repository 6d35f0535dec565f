// Stand-in for the map SDK's view-based icon (com.yandex.runtime.ui_view.ViewProvider): holds the
// view that a placemark shows.
package com.yandex.runtime.ui_view

import android.view.View

class ViewProvider(val view: View, val cacheable: Boolean)
