/*
 * Represents a generic type made of a raw type, type arguments and an optional owner, and checks
 * at construction that the owner fits the raw class's enclosing class. Arguments are copied, each
 * rejected if null, and stored after passing through e_2.b and e_2.a; equality defers to Moshi's
 * Types.equals.
 */
package app.json.adapters;

import com.squareup.moshi.Types;

import Q6.e_2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public final class ParameterizedTypeImpl implements ParameterizedType {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type type, Type type2, Type... typeArr) {
        // The owner check applies only when the raw type is a Class: a given owner's raw type must
        // equal the enclosing class, and a null owner is allowed only for a class with no
        // enclosing class, so Map.Entry with a null owner throws.
        if (type2 instanceof Class) {
            Class enclosingClass = ((Class) type2).getEnclosingClass();
            if (type != null) {
                if (enclosingClass == null || Types.getRawType(type) != enclosingClass) {
                    throw new IllegalArgumentException("unexpected owner type for " + type2 + ": " + type);
                }
            } else if (enclosingClass != null) {
                throw new IllegalArgumentException("unexpected owner type for " + type2 + ": null");
            }
        }
        this.ownerType = type == null ? null : e_2.a(type);
        this.rawType = e_2.a(type2);
        // Cloned so later changes to the caller's varargs array cannot alter this type.
        this.typeArguments = (Type[]) typeArr.clone();
        for (int t = 0; t < this.typeArguments.length; t++) {
            Type type3 = this.typeArguments[t];
            if (type3 != null) {
                e_2.b(this.typeArguments[t]);
                this.typeArguments[t] = e_2.a(this.typeArguments[t]);
            } else {
                throw new NullPointerException();
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ParameterizedType) && Types.equals(this, (ParameterizedType) obj);
    }

    @Override
    public final Type[] getActualTypeArguments() {
        // Returns a copy so callers cannot modify the stored arguments.
        return (Type[]) this.typeArguments.clone();
    }

    @Override
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public final Type getRawType() {
        return this.rawType;
    }

    @Override
    public final int hashCode() {
        int hashCode = Arrays.hashCode(this.typeArguments) ^ this.rawType.hashCode();
        Type type = this.ownerType;
        return hashCode ^ (type != null ? type.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Sized at about 30 characters per name, e.g. 90 for two arguments; with no arguments only
        // the raw name is returned.
        StringBuilder stringBuilder = new StringBuilder((this.typeArguments.length + 1) * 30);
        stringBuilder.append(e_2.j(this.rawType));
        if (this.typeArguments.length == 0) {
            return stringBuilder.toString();
        }
        stringBuilder.append("<").append(e_2.j(this.typeArguments[0]));
        for (int i = 1; i < this.typeArguments.length; i++) {
            stringBuilder.append(", ").append(e_2.j(this.typeArguments[i]));
        }
        return stringBuilder.append(">").toString();
    }
}
