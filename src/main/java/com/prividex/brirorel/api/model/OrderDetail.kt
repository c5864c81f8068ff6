/*
 * Wraps the shared response fields with optional order details that Gson fills from the JSON keys
 * named in the annotations. Details and its Published entries implement Parcelable by hand, so
 * each writeToParcel and its matching Parcel constructor must handle the same fields in the same
 * order. publishedToString turns the published entries into display text, one line per entry,
 * through formatPublished.
 */
package com.prividex.brirorel.api.model

import android.os.Parcel
import android.os.Parcelable
import com.bumptech.glide.f_2
import com.google.gson.annotations.SerializedName
import util.formatTimestamp

class OrderDetail(
    status: Boolean,
    message: String,
    title: String,
    errors: Any?,
    @SerializedName("details") val details: Details?
) : BaseResponse(status, message, title, errors) {

    /**
     * All fields are nullable, and each null survives parceling, either through a presence flag or
     * through writeString.
     */
    data class Details(
        @SerializedName("created_at") val createdAt: Long?,
        @SerializedName("delivered_at") val deliveredAt: Long?,
        @SerializedName("guide") val guide: String?,
        @SerializedName("instruction") val instruction: String?,
        @SerializedName("published") val published: List<Published>?
    ) : Parcelable {
        data class Published(
            @SerializedName("integration") val integration: String?,
            @SerializedName("publish_timestamp") val publishedTimeStamp: Long?
        ) : Parcelable {
            // A nullable long is stored as a presence flag followed by the value
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )

            /**
             * Writes integration first and then the flag and value, the order the Parcel
             * constructor reads them back.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(integration)
                if (publishedTimeStamp == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(publishedTimeStamp)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Details reads its list items through this object, with one createFromParcel call per
             * entry.
             */
            companion object CREATOR : Parcelable.Creator<Published> {
                override fun createFromParcel(parcel: Parcel): Published {
                    return Published(parcel)
                }

                override fun newArray(size: Int): Array<Published?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Reads in the order writeToParcel writes: createdAt, deliveredAt, guide, instruction,
         * then the published list; a flag of 0 yields null.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                // Each call consumes one entry's fields in written order; for a size of 3 the
                // lambda runs three times.
                Published.CREATOR.createFromParcel(parcel)
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (createdAt == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(createdAt)
            }
            if (deliveredAt == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(deliveredAt)
            }
            parcel.writeString(guide)
            parcel.writeString(instruction)
            // A null list writes only the flag 0, while an empty list writes 1 then size 0, so the
            // two stay distinct after unparceling.
            if (published == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(published.size)
                for (item in published) {
                    // Items carry no flag or size of their own, so their fields must line up
                    // exactly with the per-item reads in the constructor.
                    item.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Returns null when published is null and an empty string for an empty list.
         */
        fun publishedToString() =
            published?.joinToString(
                separator = "\n",
                transform = ::formatPublished
            )

        companion object {
            // A null integration or timestamp appears as the text null; integration "A" with no
            // timestamp builds "A - null" before the f_2.d call.
            fun formatPublished(published: Published): CharSequence {
                return f_2.d(published.integration + " - " + published.publishedTimeStamp?.formatTimestamp())
            }

            // @JvmField exposes CREATOR as a static field, which is where Android looks for a
            // Parcelable's creator.
            @JvmField
            val CREATOR = object : Parcelable.Creator<Details> {
                override fun createFromParcel(parcel: Parcel) = Details(parcel)
                override fun newArray(size: Int): Array<Details?> = arrayOfNulls(size)
            }
        }
    }
}
