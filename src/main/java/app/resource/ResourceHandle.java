/*
 * Marks release with a volatile flag that ensureActive checks, throwing once it is set.
 */
package app.resource;

public final class ResourceHandle {

  public volatile boolean released;

  public final void ensureActive() {
    if (released) {
      throw new IllegalStateException("Already released");
    }
  }
}
