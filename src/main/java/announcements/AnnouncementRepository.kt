/*
 * An alias, so both package names refer to one class.
 */
package announcements

typealias AnnouncementRepository = app.announcement.AnnouncementRepository
