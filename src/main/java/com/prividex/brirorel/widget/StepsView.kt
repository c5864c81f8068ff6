/*
 * Shows a centred horizontal row of star images, one per step, with only the star at currentStep
 * (counted from 1) selected. Changing the count or the current step removes all the stars and
 * builds the row again.
 */
package com.prividex.brirorel.widget

import app.databinding.StyleableAttrs

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout

import com.prividex.brirorel.R

class StepsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    private var steps: Int = 1
    private var currentStep: Int = 1

    init {
        gravity = Gravity.CENTER_HORIZONTAL
        orientation = HORIZONTAL

        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.optionalAttrs)
        // Attribute 0 is the current step and attribute 1 the step count, with defaults 1 and 4.
        currentStep = typedArray.getInt(0, 1)
        steps = typedArray.getInt(1, 4)

        typedArray.recycle()

        val padding = resources.getDimensionPixelSize(R.dimen.small_margin)

        for (i in 1..steps) {
            val imageView = ImageView(context)
            imageView.setPadding(padding, imageView.paddingTop, padding, imageView.paddingBottom)
            imageView.setImageResource(R.drawable.ic_star)
            imageView.isSelected = i == currentStep
            addView(imageView)

        }
    }

    fun setCurrentStep(step: Int) {
        currentStep = step
        setSteps(steps)
    }

    /**
     * A count of 0 or less leaves the row empty, and a currentStep outside 1..count selects no
     * star. For example, count 4 with step 2 selects the second star.
     */
    fun setSteps(count: Int) {
        steps = count

        removeAllViews()

        val padding = resources.getDimensionPixelSize(R.dimen.small_margin)

        for (i in 1..steps) {
            val imageView = ImageView(context)
            imageView.setPadding(padding, imageView.paddingTop, padding, imageView.paddingBottom)
            imageView.setImageResource(R.drawable.ic_star)
            imageView.isSelected = i == currentStep
            addView(imageView)

        }
    }

}
