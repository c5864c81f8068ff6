package app.base

/** What a view model's eventState reports: the exception of a failed request. */
typealias EventItem = Exception
