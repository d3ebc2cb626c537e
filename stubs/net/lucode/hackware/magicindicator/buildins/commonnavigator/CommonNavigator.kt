// Stand-in for MagicIndicator's CommonNavigator (not served here): lays out the adapter's title
// views in a row and tells each whether it is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class CommonNavigator(context: Context) : LinearLayout(context) {
    var isAdjustMode = false
    private val titles = ArrayList<IPagerTitleView>()
    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            field = value
            removeAllViews()
            titles.clear()
            // Titles are built here, so isAdjustMode must be set first; the library builds them on
            // attach and adds the adapter's indicator, which this never requests.
            for (i in 0 until (value?.getCount() ?: 0)) {
                val title = value!!.getTitleView(context, i) ?: continue
                titles.add(title)
                val width = if (isAdjustMode) 0 else LayoutParams.WRAP_CONTENT
                addView(title as View, LayoutParams(width, LayoutParams.MATCH_PARENT, if (isAdjustMode) 1f else 0f))
            }
        }

    fun onPageSelected(position: Int) {
        titles.forEachIndexed { i, title ->
            if (i == position) title.onSelected(i, titles.size) else title.onDeselected(i, titles.size)
        }
    }
}
