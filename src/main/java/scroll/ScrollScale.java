/*
 * Marker interface that extends ScaleFactors and adds no members.
 */
package scroll;

import units.ScaleFactors;

public interface ScrollScale extends ScaleFactors {}
