/*
 * Turns a JSON object, given a current-time provider, into a FrameInfo; malformed input surfaces
 * as JSONException.
 */
package app.capture;

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonFrameParser {
    FrameInfo parseFromJson(CurrentTimeProvider sameStoreContinuation, JSONObject jSONObject) throws JSONException;
}
