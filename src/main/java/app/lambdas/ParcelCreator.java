/*
 * Passes its kind straight to ParcelableCreator, so both classes build the same objects for the
 * same kind.
 */
package app.lambdas;

/** The same kind-switched creator as ParcelableCreator, under the name ParcelableBinder uses. */
public class ParcelCreator extends ParcelableCreator {
    public ParcelCreator(int kind) {
        super(kind);
    }
}
