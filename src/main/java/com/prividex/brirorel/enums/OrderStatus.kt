/*
 * Lists the order states with their display text, and declaration order gives each ordinal, so
 * moving an entry changes its number.
 */
package com.prividex.brirorel.enums

enum class OrderStatus (val value: String) {
    DRAFT("Draft"), // 0
    UPLOADED("Uploaded"), // 1
    IN_PROGRESS("In progress"), // 2
    QC_IN_PROGRESS("Qc in progress"), // 3
    REJECTED("Rejected"), // 4
    APPROVED("Approved"), // 5
    APPROVAL_REQUIRED("Approval Required"); // 6

    companion object
}
