/*
 * Pairs a zoom ratio with its chip label and two colours; update rewrites the label's text and
 * colour each time it is called with a new value.
 */
package app.camera

import android.widget.TextView

/**
 * One zoom chip of the camera screen: the zoom [ratio] it stands for, shown in [label] with one
 * decimal ("2.0"); the chip currently in use shows the live ratio in [selectedColor].
 */
class ZoomSelectorItem(
    val zoom: Float,
    val label: TextView,
    val selectedColor: Int,
    val normalColor: Int
) {
    /** The zoom ratio of this chip. */
    val ratio: Float
        get() = zoom

    /** Shows [value] on the chip, highlighted when [selected]. */
    fun update(value: Float, selected: Boolean) {
        // String.format uses the default locale, so 2.0 can appear as 2,0.
        label.text = String.format("%.1f", value)
        label.setTextColor(if (selected) selectedColor else normalColor)
    }

    fun setSelected(value: Float, selected: Boolean) = update(value, selected)
}
