/*
 * Splits AudioAttributes.Builder into static steps. newBuilder comes first, then setContentType
 * and setUsage, each returning the same builder, then build for the finished attributes.
 */
package corecompat

import android.media.AudioAttributes

/** AudioAttributes.Builder steps as functions. */
object AudioAttributesHelper {
    fun newBuilder(): AudioAttributes.Builder = AudioAttributes.Builder()

    fun setContentType(builder: AudioAttributes.Builder, contentType: Int): AudioAttributes.Builder =
        builder.setContentType(contentType)

    fun setUsage(builder: AudioAttributes.Builder, usage: Int): AudioAttributes.Builder = builder.setUsage(usage)

    fun build(builder: AudioAttributes.Builder): AudioAttributes = builder.build()
}
