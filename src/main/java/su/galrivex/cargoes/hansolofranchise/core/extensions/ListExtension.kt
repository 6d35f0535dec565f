package su.galrivex.cargoes.hansolofranchise.core.extensions

import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Sets up a RecyclerView: a vertical LinearLayoutManager unless it already has a layout manager,
 * the adapter, and a lock that swallows touches on the list while it is set.
 */
class ListExtension(private val list: RecyclerView?) {

    private val lockTouchListener = object : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = true
    }

    init {
        list?.let { if (it.layoutManager == null) it.layoutManager = LinearLayoutManager(it.context) }
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        list?.adapter = adapter
    }

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        list?.layoutManager = layoutManager
    }

    fun lock() {
        list?.removeOnItemTouchListener(lockTouchListener)
        list?.addOnItemTouchListener(lockTouchListener)
    }

    fun unlock() {
        list?.removeOnItemTouchListener(lockTouchListener)
    }
}
