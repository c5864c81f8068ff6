/*
 * Wraps one announcement, which stays null when the field is absent.
 */
package com.prividex.brirorel.api.model

class AnnouncementResponse (
    val announcement: Announcement?
)
