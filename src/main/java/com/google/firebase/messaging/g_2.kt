package com.google.firebase.messaging

/** Text input service state of the view [e], for its input method manager. */
class g_2(@JvmField val e: Any?)
