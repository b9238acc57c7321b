/*
 * Uses the SoundPool's record of plays to check that button taps play their sounds and that mute
 * silences them.
 */
package com.taldeno.slot777;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;

public class ZvukTest extends GameHost {

    @Test
    public void buttonsPlayTheirSoundsUnlessMuted() throws Exception {
        ShadowSoundPool pool = shadowOf(state.player.pool);
        tap("bone");
        assertTrue(pool.wasResourcePlayed(R.raw.klaka));
        tap("spin");
        assertTrue(pool.wasResourcePlayed(R.raw.spin));

        tap("mutet");
        pool.clearPlayed();
        tap("bone");
        assertFalse(pool.wasResourcePlayed(R.raw.klaka));
        tap("mutet");
        // Unmuting plays the click itself, so the click counts as played even after clearPlayed.
        assertTrue(pool.wasResourcePlayed(R.raw.klaka));
    }
}
