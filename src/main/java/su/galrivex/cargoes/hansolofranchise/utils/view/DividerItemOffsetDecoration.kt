/*
 * A vertical divider decoration that gives extra top space to the first item and extra bottom
 * space to the last item, and zero offsets to every other item.
 */
package su.galrivex.cargoes.hansolofranchise.utils.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DividerItemOffsetDecoration(
    val context: Context,
    private val offsetFirstItem: Int = 0,
    private val offsetLastItem: Int = 0,
) : DividerItemDecoration(context, VERTICAL) {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The cast requires a LinearLayoutManager; any other layout manager throws here.
        val position = (parent.layoutManager as LinearLayoutManager).getPosition(view)
        when {
            // Example: offsetFirstItem = 16 and position 0 skip this branch and get top 16. A
            // one-item list with both offsets set also lands there, so offsetLastItem is ignored.
            offsetFirstItem == 0 || position != 0 -> {
                when {
                    offsetLastItem == 0 || position != state.itemCount - 1 -> outRect.set(0, 0, 0, 0)
                    // With no divider drawable, only the last item's extra bottom space is
                    // reserved.
                    this.drawable == null -> outRect.set(0, 0, 0, offsetLastItem)
                    else -> outRect.set(0, this.drawable?.intrinsicHeight ?: 0, 0, offsetLastItem)
                }
            }
            this.drawable == null -> outRect.set(0, offsetFirstItem, 0, 0)
            else -> outRect.set(0, offsetFirstItem, 0, this.drawable?.intrinsicHeight ?: 0)
        }
    }
}
