/*
 * An image record that Gson fills from JSON and that can travel in a Bundle as a Parcelable.
 */
package com.prividex.brirorel.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Image(
    @SerializedName("id") val id: Int,
    @SerializedName("thumbnail") val thumbnail: String?,
    @SerializedName("url") val url: String?
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them: id, thumbnail, url; reordering
     * either side swaps the two strings.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(thumbnail)
        parcel.writeString(url)
    }

    override fun describeContents() = 0

    /**
     * The companion is named CREATOR because Android's Parcelable lookup requires a static field
     * of that name.
     */
    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel) = Image(parcel)
        /**
         * arrayOfNulls gives the null-filled array that Parcelable.Creator.newArray is expected to
         * return.
         */
        override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
    }
}
