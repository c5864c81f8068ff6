/*
 * Holds one order as parsed from JSON by Gson, whose @SerializedName keys bind each field, and
 * lets it travel between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order, because the parcel stores bare values with no names.
 * Each nullable nested object, and numFiles, is preceded by an int flag, 0 for null and 1 for
 * present. The helper methods turn the raw status strings into enum values, color resource ids and
 * a viewability flag.
 */
package com.prividex.brirorel.api.model

import android.os.Parcel
import android.os.Parcelable
import com.prividex.brirorel.R
import com.prividex.brirorel.enums.CarWebIntegrationStatus
import com.prividex.brirorel.enums.OrderStatus
import com.google.gson.annotations.SerializedName

data class Order(
    @SerializedName("bucket_name")
    val bucketName: String?,
    @SerializedName("carweb_integration_status")
    val carwebIntegrationStatus: String?,
    @SerializedName("created")
    val created: Created?,
    @SerializedName("guide_name")
    val guideName: String?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("integration")
    val integration: Integration?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("num_files")
    val numFiles: Int?,
    @SerializedName("number")
    val number: String?,
    @SerializedName("order_number")
    val orderNumber: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("storage_folder")
    val storageFolder: String?,
    @SerializedName("template_name")
    val templateName: String?,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String?,
    @SerializedName("upload_path")
    val uploadPath: String?,
    @SerializedName("url")
    val url: String?
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes; reordering either side shifts every later
     * value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Created.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else Integration.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    fun getCarWebIntegrationStatus(): CarWebIntegrationStatus {
        // Scans the entries for one whose value equals the raw string, so a null or unrecognised
        // string yields NOT_SUBMITTED.
        return CarWebIntegrationStatus.values().find { it.value == carwebIntegrationStatus }
            ?: CarWebIntegrationStatus.NOT_SUBMITTED
    }

    /**
     * Returns an R.color resource id, not a resolved color, so the caller must still resolve it.
     */
    fun getColor(): Int {
        return when (status) {
            OrderStatus.DRAFT.value -> R.color.brown_text
            OrderStatus.UPLOADED.value -> R.color.lightBlue
            OrderStatus.IN_PROGRESS.value -> R.color.colorAccent
            OrderStatus.QC_IN_PROGRESS.value -> R.color.light_blue
            OrderStatus.REJECTED.value -> R.color.error_red
            OrderStatus.APPROVED.value -> R.color.green_teal
            OrderStatus.APPROVAL_REQUIRED.value -> R.color.blue_gray
            else -> R.color.brown_text
        }
    }

    fun getOrderStatus(): OrderStatus {
        // Any status that matches no entry, null included, is treated as DRAFT.
        return OrderStatus.entries.find { it.value == status } ?: OrderStatus.DRAFT
    }

    fun isOrderViewable(): Boolean {
        // Only APPROVED, REJECTED and APPROVAL_REQUIRED count as viewable; DRAFT, UPLOADED and the
        // two in-progress states do not.
        return when (status) {
            OrderStatus.APPROVED.value,
            OrderStatus.REJECTED.value,
            OrderStatus.APPROVAL_REQUIRED.value -> true
            else -> false
        }
    }

    data class Created(
        @SerializedName("unix_timestamp")
        val unixTimestamp: Long?,
        @Transient
        val timeAgo: String?,
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (unixTimestamp == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(unixTimestamp)
            }
            parcel.writeString(timeAgo)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Created> {
            override fun createFromParcel(parcel: Parcel): Created {
                return Created(parcel)
            }

            override fun newArray(size: Int): Array<Created?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Integration(
        @SerializedName("message")
        val message: String?,
        @SerializedName("status")
        val status: String?,
        @SerializedName("type")
        val type: String?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The three strings are written in the same order the Parcel constructor reads them,
            // and each may be null.
            parcel.writeString(message)
            parcel.writeString(status)
            parcel.writeString(type)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Integration> {
            override fun createFromParcel(parcel: Parcel): Integration {
                return Integration(parcel)
            }

            override fun newArray(size: Int): Array<Integration?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bucketName)
        parcel.writeString(carwebIntegrationStatus)
        // A null created writes only 0. For example, created = null, integration present and
        // numFiles = 3 gives 0, then the guide name and id, then 1 and the Integration fields,
        // then the name, then 1 and 3.
        if (created == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            created.writeToParcel(parcel, flags)
        }
        parcel.writeString(guideName)
        // id is not nullable, so it is written without a flag, and the constructor reads it
        // directly.
        parcel.writeInt(id)
        if (integration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            integration.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
        if (numFiles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(numFiles)
        }
        parcel.writeString(number)
        parcel.writeString(orderNumber)
        parcel.writeString(status)
        parcel.writeString(storageFolder)
        parcel.writeString(templateName)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(uploadPath)
        parcel.writeString(url)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator through the static CREATOR field when rebuilding an Order from a
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            return Order(parcel)
        }

        /**
         * Returns an array of nulls that the framework fills.
         */
        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }
}
