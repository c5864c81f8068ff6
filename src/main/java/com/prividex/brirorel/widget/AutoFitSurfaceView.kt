/*
 * Measures the surface to exactly the width and height its parent offers, whatever the measure
 * mode.
 */
package com.prividex.brirorel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView

class AutoFitSurfaceView(context: Context, attrs: AttributeSet?) : SurfaceView(context, attrs, 0) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
    }
}
