package events

/** A successful API response delivered to an observer (`.response`). */
typealias ResponseEvent = app.auth.response.Success
