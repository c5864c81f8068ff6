package app.capture;

import com.bumptech.glide.load.data.k_2;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonFrameParser {
    /**
     * Declared to throw JSONException, so callers must handle it.
     */
    FrameInfo parseFromJson(k_2 sameStoreContinuation, JSONObject jSONObject) throws JSONException;
}
