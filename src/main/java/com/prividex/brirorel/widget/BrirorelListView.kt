/*
 * Measures the list against a very large height limit instead of its parent's height.
 */
package com.prividex.brirorel.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView

class BrirorelListView(context: Context, attrs: AttributeSet?) : ListView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The shift keeps the size out of the top two bits, which a measure spec uses for its
        // mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
