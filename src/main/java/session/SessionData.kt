package session

/** A crash-report session: its id and the store its metadata is written to. */
class SessionData(@JvmField val sessionId: Any, @JvmField val store: Any)
