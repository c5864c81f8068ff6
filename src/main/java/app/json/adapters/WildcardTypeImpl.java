/*
 * Represents a wildcard with exactly one upper bound and at most one lower bound, in the forms ?,
 * ? extends X or ? super X. The first array holds upper bounds and the second lower bounds; a
 * lower bound is allowed only with an upper bound of Object.
 */
package app.json.adapters;

import com.squareup.moshi.Types;

import Q6.e_2;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeImpl implements WildcardType {
    public final Type lowerBound;
    public final Type upperBound;

    public WildcardTypeImpl(Type[] typeArr, Type[] typeArr2) {
        if (typeArr2.length > 1) {
            throw new IllegalArgumentException();
        } else if (typeArr.length != 1) {
            throw new IllegalArgumentException();
        } else if (typeArr2.length == 1) {
            if (typeArr2[0] != null) {
                e_2.b(typeArr2[0]);
                if (typeArr[0] == Object.class) {
                    this.lowerBound = e_2.a(typeArr2[0]);
                    this.upperBound = Object.class;
                    return;
                }
                throw new IllegalArgumentException();
            }
            throw new NullPointerException();
        } else if (typeArr[0] != null) {
            e_2.b(typeArr[0]);
            this.lowerBound = null;
            this.upperBound = e_2.a(typeArr[0]);
        } else {
            throw new NullPointerException();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof WildcardType) && Types.equals(this, (WildcardType) obj);
    }

    @Override
    public final Type[] getLowerBounds() {
        Type type = this.lowerBound;
        // With no lower bound this returns e_2.b instead of building a new array.
        return type != null ? new Type[]{type} : e_2.b;
    }

    @Override
    public final Type[] getUpperBounds() {
        return new Type[]{this.upperBound};
    }

    @Override
    public final int hashCode() {
        // A missing lower bound contributes 1 in place of its hash plus 31.
        return (this.lowerBound != null ? this.lowerBound.hashCode() + 31 : 1) ^ (this.upperBound.hashCode() + 31);
    }

    @Override
    public final String toString() {
        if (this.lowerBound != null) {
            return "? super " + e_2.j(this.lowerBound);
        } else if (this.upperBound == Object.class) {
            return "?";
        } else {
            return "? extends " + e_2.j(this.upperBound);
        }
    }
}
