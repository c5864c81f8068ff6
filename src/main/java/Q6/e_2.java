/*
 * Moshi type helpers: canonicalizing forwards to Moshi's Util, while the primitive check and type
 * naming are done here.
 */
package Q6;

import com.squareup.moshi.internal.Util;

import java.lang.reflect.Type;

/**
 * Stands for Moshi's com.squareup.moshi.internal.Util (a = canonicalize, b = checkNotPrimitive,
 * field b = EMPTY_TYPE_ARRAY, j = typeToString); its checkNotPrimitive and typeToString are not public.
 */
public final class e_2 {
    public static final Type[] b = Util.EMPTY_TYPE_ARRAY;

    private e_2() {}

    public static Type a(Type type) {
        return Util.canonicalize(type);
    }

    public static void b(Type type) {
        // Only primitive classes fail, for example int.class; boxed and parameterized types pass.
        if ((type instanceof Class) && ((Class<?>) type).isPrimitive()) {
            throw new IllegalArgumentException("Unexpected primitive " + type + ". Use the boxed type.");
        }
    }

    public static String j(Type type) {
        // Classes give getName, for example java.lang.String; any other Type gives its toString.
        return type instanceof Class ? ((Class<?>) type).getName() : type.toString();
    }
}
