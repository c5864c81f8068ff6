/*
 * Fills both the JsonFrameParser and CurrentTimeProvider contracts with one object that reports
 * wall-clock time and rejects every JSON input.
 */
package com.bumptech.glide.load.data

import app.capture.FrameInfo
import app.capture.JsonFrameParser
import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider
import org.json.JSONException
import org.json.JSONObject

/**
 * Stand-in for Crashlytics' DefaultSettingsJsonTransform, which is also passed on as the
 * transform's time provider (currentTimeMillis). The Crashlytics settings model is not in the app,
 * so parsing reports the JSON as unusable.
 */
open class k_2 : JsonFrameParser, CurrentTimeProvider {
    /**
     * Open so that a subclass can supply a fixed clock; getCurrentTimeMillis always goes through
     * it.
     */
    open fun currentTimeMillis(): Long = System.currentTimeMillis()

    override fun getCurrentTimeMillis(): Long = currentTimeMillis()

    /**
     * Always throws, whatever provider or object is passed, so callers must treat every parse as
     * failed and handle JSONException.
     */
    @Throws(JSONException::class)
    override fun parseFromJson(sameStoreContinuation: CurrentTimeProvider, jSONObject: JSONObject): FrameInfo =
        throw JSONException("Crashlytics settings are not parsed in this app")
}
