/*
 * Holds a vehicle id, kept as a string, under the JSON key vehicle_id.
 */
package com.prividex.brirorel.api.model

import com.google.gson.annotations.SerializedName

data class VehicleInformation(
    @SerializedName("vehicle_id") val vehicleId: String
)
