/*
 * Callback that tells whether a wall ad can be shown now.
 */
package com.taldeno.slot777.Wall;

public interface WallListener {
    public abstract void wallAvailabilityChanges(boolean avaiwall);
}
