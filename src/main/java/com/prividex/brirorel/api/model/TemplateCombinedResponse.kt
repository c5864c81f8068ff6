/*
 * Models the JSON reply that delivers template assets: background and floor images grouped into
 * categories, plates, logos and output sizes, on top of the BaseResponse status fields. Gson fills
 * each field from the JSON key named in its @SerializedName, while @Transient fields are skipped
 * during parsing and hold only client-side state such as selection. Every parsed list and nested
 * object is nullable, so a missing key yields null rather than an empty list.
 */
package com.prividex.brirorel.api.model

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

/**
 * The constructor passes status, message, title and errors straight to BaseResponse and keeps only
 * the five asset groups as its own properties.
 */
class TemplateCombinedResponse(
    status: Boolean,
    message: String,
    title: String,
    errors: Any?,
    @SerializedName("bgs")
    val bgs: TemplateBackgrounds?,
    @SerializedName("fls")
    val fls: TemplateFloors?,
    @SerializedName("plates")
    val plates: List<TemplatePlate>?,
    @SerializedName("logos")
    val logos: List<TemplateLogo>?,
    @SerializedName("output_sizes")
    val outputSizes: List<OutputSize>?,
) : BaseResponse(status, message, title, errors) {

    class TemplateBackgrounds(
        @SerializedName("backgrounds")
        val backgrounds: List<Background>?,
        @SerializedName("categories")
        val categories: List<Category>?,
    ) {
        /**
         * imageResource and selected are transient, so a parsed category always has them at their
         * defaults and only categories built in code carry them.
         */
        data class Category(
            @SerializedName("id")
            val id: Int? = null,
            @SerializedName("image_url")
            val imageUrl: String? = null,
            @SerializedName("name")
            val name: String?,
            @Transient
            val imageResource: Int? = null,
            @Transient
            val selected: Boolean = false,
        ) {
            /**
             * Returns the URL when one is present, or else the Int resource, so one image source
             * fits both cases; for example, name "All" with imageResource set and no URL returns
             * that Int, and with neither set it returns null.
             */
            fun imageUrl(): Any? = imageUrl ?: imageResource
        }

        data class Background(
            @SerializedName("assigned_category_ids")
            val assignedCategoryIds: List<Int>?,
            @SerializedName("id")
            val id: Int?,
            @SerializedName("image_url")
            val imageUrl: String?,
            @Transient
            val selected: Boolean = false,
        )
    }

    class TemplateFloors(
        @SerializedName("categories")
        val categories: List<Category>?,
        @SerializedName("floors")
        val floors: List<Floor>?,
    ) {
        /**
         * This has the same shape and fallback rule as the background Category but is a separate
         * type, so the two are not interchangeable.
         */
        data class Category(
            @SerializedName("id")
            val id: Int? = null,
            @SerializedName("image_url")
            val imageUrl: String? = null,
            @SerializedName("name")
            val name: String?,
            @Transient
            val imageResource: Int? = null,
            @Transient
            val selected: Boolean = false,
        ) {
            fun imageUrl(): Any? = imageUrl ?: imageResource
        }

        data class Floor(
            @SerializedName("assigned_category_ids")
            val assignedCategoryIds: List<Int>?,
            @SerializedName("id")
            val id: Int?,
            @SerializedName("image_url")
            val imageUrl: String?,
            @Transient
            val selected: Boolean = false,
        )
    }

    /**
     * selected is a var but still a constructor property, so it takes part in equals and hashCode,
     * and toggling it changes the hash of an instance kept in a hash-based set.
     */
    data class TemplatePlate(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("url")
        val url: String? = null,
        @SerializedName("name")
        val name: String?,
        @Transient
        var selected: Boolean = false,
    )

    /**
     * selected behaves the same as in TemplatePlate, including its effect on equals and hashCode.
     */
    data class TemplateLogo(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("url")
        val url: String? = null,
        @SerializedName("name")
        val name: String?,
        @Transient
        var selected: Boolean = false,
    )

    /**
     * Moshi codegen builds an adapter for this class and needs a default for each transient
     * property, which selected, recommended and height have.
     */
    @JsonClass(generateAdapter = true)
    data class OutputSize(
        @SerializedName("aspect_ratio")
        val aspectRatio: String? = null,
        @SerializedName("aspect_ratio_value")
        val aspectRatioValue: Float? = null,
        @SerializedName("dimension")
        val dimension: String?,
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("max_size")
        val maxSize: Boolean? = null,
        @SerializedName("suits")
        val suits: List<Suit>? = null,
        @Transient
        var selected: Boolean = false,
        @Transient
        var recommended: Boolean = false,
        @Transient
        var height: Float = 0F,
    ) {
        /**
         * Moshi also gets a generated adapter for this type, so it can read the suits list nested
         * inside OutputSize.
         */
        @JsonClass(generateAdapter = true)
        data class Suit(
            @SerializedName("id")
            val id: Int?,
            @SerializedName("path")
            val path: String?,
        )
    }
}
