/*
 * Single-method contract that turns a raw scroll delta into the delta applied.
 */
package scroll;

public interface DeltaFunction {
    float applyDelta(float rawDelta);
}
