package app.resource;

/**
 * Supplier of new values.
 */
public interface ValueProvider {
  /**
   * Passed to ResourceFactory.create as the opener of each created y0_2.
   */
  Object get();
}
