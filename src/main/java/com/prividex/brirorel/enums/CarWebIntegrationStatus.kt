/*
 * Lists the car web integration states, each with the lowercase string value it stands for.
 */
package com.prividex.brirorel.enums

enum class CarWebIntegrationStatus(val value: String) {
    IN_PROGRESS("in_progress"),
    TRANSFERRED("transfered"),
    TRANSFER_FAILED("transfer_failed"),
    NOT_SUBMITTED("not_submitted");

    companion object
}
