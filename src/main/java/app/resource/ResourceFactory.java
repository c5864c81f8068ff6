/*
 * Builds a y0_2 from the id wrapped in d_2, the given opener and one pool shared by every call.
 */
package app.resource;

import B.y0_2;

import K5.e_2;

import Y1.d_2;

/**
 * Construction entry point.
 */
public abstract class ResourceFactory {

  public static final e_2 pool = new e_2(20);

  public static y0_2 create(int id, ValueProvider opener) {
    return new y0_2(
        new d_2(id),
        opener,
        pool,
        20,
        false);
  }
}
