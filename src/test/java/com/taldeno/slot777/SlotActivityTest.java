/*
 * Checks the game right after the activity starts, the drawing loop across surface destroy and
 * create, and the more-games action. Each test uses act, state and panel inherited from GameHost.
 */
package com.taldeno.slot777;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Test;

public class SlotActivityTest extends GameHost {

    @Test
    public void startLoadsTheGameShowsPanelAndBannerAndLoadsAnInterstitial() {
        assertSame(act, state.act);
        assertFalse(state.firstload);
        assertEquals(1f, state.scale, 0f); // a 480 wide screen
        assertNotNull(state.sp[2][5]);
        assertEquals(1, state.bet);
        assertEquals(0, state.win);
        assertEquals(200, state.cash);
        assertTrue(panel.isShown());
        assertTrue(act.mv.isShown());
        // The test name ties this flag to the interstitial being loaded.
        assertTrue(state.wallloaded);
    }

    @Test
    public void loopDrawsOnItsSurfaceAndIsJoinedAndStartedAnew() throws Exception {
        state.infoon = false; // as after the first touch: no overlay over the picture
        Bitmap screen = surface();
        GameLoop first = panel.gameloop;
        // The pause lets the loop draw into the bitmap before the surface goes away; the pixel
        // checks below read what it drew.
        Thread.sleep(200);
        panel.surfaceDestroyed(panel.holder);
        // Destroying the surface must clear gameloop and leave the old thread finished, not still
        // running.
        assertNull(panel.gameloop);
        assertFalse(first.isAlive());
        // the spin button and the payline symbol of the first reel are on the picture
        Taster spin = state.spin;
        // One pixel of the spin button bitmap, 8 in from its left edge at half its height, must
        // show at the same spot on the screen; the int casts truncate the float position.
        assertEquals(spin.bmp.getPixel(8, spin.height / 2), screen.getPixel((int) spin.left + 8, (int) (spin.top + spin.height / 2)));
        Sprite s = state.sp[0][0];
        assertEquals(s.getbmp().getPixel(4, 4), screen.getPixel((int) s.x + 4, (int) s.y + 4));

        panel.surfaceCreated(panel.holder);
        // A new surface needs a different, live GameLoop, since a finished Java thread can't be
        // started again.
        assertNotSame(first, panel.gameloop);
        assertTrue(panel.gameloop.isAlive());
        // Stops the new loop so no thread outlives the test.
        panel.surfaceDestroyed(panel.holder);
    }

    @Test
    public void moreGamesOpensTheStore() {
        act.showMoreGames();
        Intent intent = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Only the action and the scheme are checked, not the rest of the URI.
        assertEquals("market", intent.getData().getScheme());
    }
}
