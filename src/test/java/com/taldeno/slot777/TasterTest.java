/*
 * Taps the on-screen buttons through GameHost helpers and checks their effect on the bet, the pay
 * table, the banner, the mute state and hit testing at a button's edges.
 */
package com.taldeno.slot777;

import static org.junit.Assert.*;

import android.view.View;

import org.junit.Test;

public class TasterTest extends GameHost {

    @Test
    public void betOneAddsOneAndWrapsAtMaxbetAndAtCash() throws Exception {
        assertTrue(state.infoon);
        tap("bone");
        // The info overlay is on at start; the first tap closes it and still counts as a bet
        // press, 1 to 2.
        assertFalse(state.infoon);
        assertEquals(2, state.bet);
        state.bet = 10;
        tap("bone");
        // From 10 the next press wraps to 1.
        assertEquals(1, state.bet);
        state.bet = state.cash = 3;
        tap("bone");
        // With bet equal to cash 3, one more would exceed the cash, so it wraps to 1.
        assertEquals(1, state.bet);
    }

    @Test
    public void betMaxTakesWhatCashAllowsAndWrapsToOne() throws Exception {
        tap("bmax");
        assertEquals(10, state.bet);
        tap("bmax");
        assertEquals(1, state.bet);
        state.cash = 4;
        tap("bmax");
        // Bet max gives 10 with cash 200 but 4 with cash 4; pressed again at that value it goes
        // back to 1.
        assertEquals(4, state.bet);
        tap("bmax");
        assertEquals(1, state.bet);
    }

    @Test
    public void payTableHidesTheBannerAndTheNextTouchClosesIt() throws Exception {
        tap("wboard");
        assertTrue(state.winsc);
        assertEquals(View.INVISIBLE, act.mv.getVisibility());
        tap("bone");
        assertFalse(state.winsc);
        assertEquals(View.VISIBLE, act.mv.getVisibility());
        // The tap that closes the pay table doesn't raise the bet.
        assertEquals(1, state.bet);
    }

    @Test
    public void muteTogglesEvenDuringASpin() throws Exception {
        // With anim set as during a spin, mute still toggles; mutet.enabled is always the opposite
        // of player.mute.
        state.anim = true;
        tap("mutet");
        assertFalse(state.mutet.enabled);
        assertTrue(state.player.mute);
        tap("mutet");
        assertTrue(state.mutet.enabled);
        assertFalse(state.player.mute);
    }

    @Test
    public void touchOnAnEdgeMisses() {
        Taster bone = state.bone;
        float middle = (bone.top + bone.buttom) / 2;
        touch(bone.left, middle);
        touch(bone.right, middle);
        // Exactly on left or right misses, so both edges are outside the button; one pixel inside
        // the left edge hits.
        assertEquals(1, state.bet);
        touch(bone.left + 1, middle);
        assertEquals(2, state.bet);
    }
}
