/*
 * Formats Unix epoch seconds as local date-and-time text in the device's default time zone.
 */
package util

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * Pattern yields e.g. "05.03.2024 14:07" with a 24-hour clock.
 */
private val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")
/**
 * For example, 0L in a UTC+1 zone gives "01.01.1970 01:00", and negative values give dates before
 * 1970.
 */
fun Long.formatTimestamp(): String {
    val now = LocalDateTime.now()
    // The offset is taken for the timestamp's own moment, so timestamps on the other side of a
    // daylight-saving change use their own offset.
    val offsetSeconds: ZoneOffset =
        ZoneOffset.ofTotalSeconds(
            ZoneId.systemDefault()
                .rules
                .getOffset(Instant.ofEpochSecond(this))
                .totalSeconds
        )
    // The timestamp is read as epoch seconds, not milliseconds.
    val dateTime =
        LocalDateTime.ofEpochSecond(this, 0, offsetSeconds).format(dateTimeFormatter)
    return dateTime
}
