/*
 * Represents an array type over any reflective Type, keeping the component as returned by e_2.a;
 * equality defers to Moshi's Types.equals against any GenericArrayType.
 */
package app.json.adapters;

import com.squareup.moshi.Types;

import Q6.e_2;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType {
    public final Type componentType;

    public GenericArrayTypeImpl(Type type) {
        this.componentType = e_2.a(type);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof GenericArrayType) && Types.equals(this, (GenericArrayType) obj);
    }

    @Override
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final int hashCode() {
        // Hashes only the component, so instances with equal components hash alike.
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        return e_2.j(this.componentType) + "[]";
    }
}
