package app.json.adapters;

import O6.k_2;
import O6.p_2;
import O6.q_2;
import O6.t_2;

public final class NullSafeTypeAdapter extends k_2 {
    public final k_2 delegate;

    public NullSafeTypeAdapter(k_2 jsonAdapter) {
        this.delegate = jsonAdapter;
    }

    @Override
    public final Object a(q_2 jsonReader) {
        // The delegate is called only for non-NULL tokens and non-null values, so it never has to
        // handle null.
        if (jsonReader.M() != p_2.NULL) {
            return this.delegate.a(jsonReader);
        }
        jsonReader.K();
        return null;
    }

    @Override
    public final void c(t_2 jsonWriter, Object obj) {
        if (obj == null) {
            jsonWriter.z();
        } else {
            this.delegate.c(jsonWriter, obj);
        }
    }

    @Override
    public final String toString() {
        // The delegate's text with ".nullSafe()" appended.
        return this.delegate + ".nullSafe()";
    }
}
