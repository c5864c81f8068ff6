package app.resource;

/**
 * Exposes the {@link ResourceHandle} that tracks whether an object has been released.
 */
public interface HandleSource {
  /**
   * Returns the handle whose released flag ensureActive checks before use.
   */
  ResourceHandle acquire();
}
