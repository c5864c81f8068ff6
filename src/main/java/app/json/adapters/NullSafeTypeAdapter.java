/*
 * Wraps another Moshi adapter so JSON null reads back as Java null and Java null is written as
 * JSON null, handing every other value to the delegate in both directions.
 */
package app.json.adapters;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

public final class NullSafeTypeAdapter extends JsonAdapter<Object> {
    public final JsonAdapter<Object> delegate;

    public NullSafeTypeAdapter(JsonAdapter<Object> jsonAdapter) {
        this.delegate = jsonAdapter;
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws java.io.IOException {
        // peek only looks at the next token without consuming it, so the delegate still sees the
        // whole value.
        if (jsonReader.peek() != JsonReader.Token.NULL) {
            return this.delegate.fromJson(jsonReader);
        }
        jsonReader.nextNull();
        return null;
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) throws java.io.IOException {
        if (obj == null) {
            jsonWriter.nullValue();
        } else {
            this.delegate.toJson(jsonWriter, obj);
        }
    }

    @Override
    public final String toString() {
        return this.delegate + ".nullSafe()";
    }
}
