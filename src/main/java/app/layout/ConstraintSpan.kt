/*
 * Holds three fields, payload, start and end, which each constructor fills in its own way. The
 * sources are XML state attributes, a byte range, an empty table of 0x100 slots, a start with a
 * header-derived end, a callback, or a float tween. As a duration spec it reports start as the
 * duration and end as the delay. Value and velocity queries go to payload.
 */
package app.layout

import animation.AnimationVector
import animation.Easing
import animation.FloatTweenSpec
import animation.VectorizedDurationSpec
import animspec.VectorizedFloatSpec

import android.content.Context
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.util.Xml
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

class ConstraintSpan : VectorizedDurationSpec {

    var payload: Any? = null
    var start: Int = 0
    var end: Int = 0

    constructor(context: Context, xml: XmlResourceParser) : super() {
        this.payload = ArrayList<Any?>()
        // end starts at -1 and stays there when the attributes carry no index 1.
        this.end = -1
        var array: TypedArray = context.obtainStyledAttributes(Xml.asAttributeSet(xml), Styleables.STATE)
        var N: Int = array.getIndexCount()

        // Only attribute indices 0 and 1 are read: index 0 sets start, and index 1 sets end to a
        // resource id whose type name is then compared with layout.
        for (i in 0 until N) {
            var attr: Int = array.getIndex(i)

            if (attr == 0) {
                this.start = array.getResourceId(attr, this.start)
            } else if (attr == 1) {
                this.end = array.getResourceId(attr, this.end)
                var type: String = context.getResources().getResourceTypeName(this.end)
                context.getResources().getResourceName(this.end)

                if ("layout" == type) {
                    var layout = ConstraintSet()

                    layout.clone(
                        LayoutInflater.from(context).inflate(this.end, null) as ConstraintLayout
                    )
                }
            }

        }

        // Recycled once the loop is done, so the TypedArray must not be read after this line.
        array.recycle()
    }

    constructor(bytes: ByteArray, byteOffset: Int, length: Int) : super() {
        this.payload = bytes
        this.start = byteOffset
        this.end = length
    }

    constructor() {
        payload = arrayOfNulls<ConstraintSpan>(0x100)
        start = 0
        end = 0
    }

    override fun getDurationMillis(): Int {
        return start
    }
    override fun getDelayMillis(): Int {
        return end
    }


    constructor(start: Int, header: Int) {
        payload = null
        this.start = start

        // Keeps the header's low three bits and turns 0 into 8, so end falls between 1 and 8. For
        // example, header 0x0B gives 3 and header 0x10 gives 8.
        val follower = header and 0x07

        this.end = if (follower == 0) 0x08 else follower
    }



    constructor(start: Int, response: Int, function: Function0<Any?>) {

        this.start = start

        this.end = response
        payload = function
    }

    constructor(start: Int, end: Int, easing: Easing) {
        this.start = start
        this.end = end
        payload = VectorizedFloatSpec(FloatTweenSpec(start, end, easing))
    }
    /**
     * Requires payload to be a VectorizedFloatSpec, which only the easing constructor sets; a span
     * built any other way throws ClassCastException here and in getVelocityFromNanos.
     */
    override fun getValueFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        return (payload as VectorizedFloatSpec).getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        return (payload as VectorizedFloatSpec).getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }
}
