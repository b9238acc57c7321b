/*
 * Tests spinning and scoring: a full spin started by a touch, wins for chosen symbol triples
 * through stop, whose result the tests compare with the expected win, the bet clamp and game-over
 * reset after a loss, counting a win into cash on the main looper, and a reel sprite wrapping at
 * the bottom of its strip.
 */
package com.taldeno.slot777;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;

public class SpinTest extends GameHost {

    @Test
    public void spinFromTouchStopsAllReelsAndPaysTheWinIntoCash() throws Exception {
        surface();
        tap("spin");
        // Starting the spin takes the bet of 1 from the starting 200 at once.
        assertEquals(199, state.cash);
        assertFalse(state.spin.enabled);
        // Polls every 20 ms, at most 500 times (10 seconds), until no reel animates and the third
        // reel is marked played.
        for (int i = 0; i < 500 && (state.anim || state.startanim || !state.played[2]); i++) Thread.sleep(20);
        Thread.sleep(100); // stopAnimation scores after it clears anim
        assertTrue(state.played[0] && state.played[1] && state.played[2]);
        int win = state.win;
        waitSpin();
        panel.surfaceDestroyed(panel.holder);
        // By now the win has moved into cash and win is 0, so cash is 199 plus the win read
        // earlier.
        assertEquals(199 + win, state.cash);
        assertEquals(0, state.win);
        assertTrue(state.spin.enabled && state.bone.enabled && state.bmax.enabled);
    }

    @Test
    public void threeOfAKindPaysItsMultipleOfTheBet() {
        // Multiples for tips 1 to 6 in order; with bet 2, three of tip 3 pay 2 * 75 = 150.
        int[] times = {100, 10, 75, 20, 50, 30};
        state.bet = 2;
        for (int tip = 1; tip <= 6; tip++) assertEquals(2 * times[tip - 1], stop(tip, tip, tip));
    }

    @Test
    public void oneFiveThreeAndBarsPay() {
        state.bet = 2;
        // With bet 2: 1-5-3 pays 400 (200 times the bet), 4-2-6 pays 2 (once the bet), 2-6-2 pays
        // 4 (twice the bet).
        assertEquals(400, stop(1, 5, 3));
        assertEquals(2, stop(4, 2, 6));
        assertEquals(4, stop(2, 6, 2));
    }

    @Test
    public void lossClampsTheBetAndGameOverResetsTheGame() throws Exception {
        state.bet = 5;
        state.cash = 3;
        assertEquals(0, stop(3, 4, 6));
        // With only 3 cash after the loss, the bet of 5 is clamped down to the cash.
        assertEquals(3, state.bet);
        assertFalse(state.govers);

        state.cash = 0;
        stop(3, 4, 6);
        // With cash 0 a loss sets govers and already resets cash to 200 and bet to 1.
        assertTrue(state.govers);
        assertEquals(200, state.cash);
        assertEquals(1, state.bet);
        tap("bone"); // the touch only closes game over
        assertFalse(state.govers);
        // The bet stays 1, so that tap raised nothing.
        assertEquals(1, state.bet);
    }

    @Test
    public void winIsCountedIntoCashAndGivesBackAClampedBet() {
        state.bet = 2;
        state.cash = 2;
        state.startAnimation();
        // startAnimation takes the bet of 2 from cash 2, leaving 0.
        assertEquals(0, state.cash);
        assertEquals(4, stop(2, 2, 6));
        // With no cash the bet is clamped to 0 until the win is counted in.
        assertEquals(0, state.bet);
        // Running the main looper 5 seconds ahead finishes the counting: cash reaches 4, the bet
        // goes back to 2 and spin is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(4, state.cash);
        assertEquals(2, state.bet);
        assertTrue(state.spin.enabled);
    }

    @Test
    public void restartDropsAWinStillBeingCounted() {
        state.bet = 2;
        assertEquals(2, stop(2, 6, 6));
        state.restartgame();
        // After restartgame, the pending win of 2 must add nothing: cash stays at the reset 200
        // and win at 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(200, state.cash);
        assertEquals(0, state.win);
    }

    @Test
    public void spriteWrapsToTheTopOfTheStripAndCountsAReelStep() {
        Sprite lowest = state.sp[0][5];
        // A speed of one visina moves the lowest sprite far enough in one next() call to wrap.
        state.speed[0] = state.visina;
        state.reelstep[0] = 0;
        lowest.next();
        // After the wrap it sits two visina above fromtop.
        assertEquals(state.fromtop - 2 * state.visina, lowest.y, 0.01f);
        assertEquals(1, state.reelstep[0]);
        lowest.next();
        // The second move leaves reelstep at 1, so a step is counted only on a wrap.
        assertEquals(1, state.reelstep[0]);
    }
}
