package com.taldeno.slot777;

import android.graphics.Bitmap;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game as a player would:
 * mvn -q test -Dtest=Play -Dtaps=bone,bmax,spin,wboard,wboard,mutet,spin
 * Prints bet, win and cash after each tap and writes the last frame to target/screen.png.
 */
public class Play extends GameHost {

    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        Bitmap screen = surface();
        System.out.printf("start: bet %d, win %d, cash %d%n", state.bet, state.win, state.cash);
        for (String button : System.getProperty("taps", "").split(",")) {
            if (button.isEmpty()) continue;
            tap(button);
            waitSpin();
            System.out.printf("%s: bet %d, win %d, cash %d%n", button, state.bet, state.win, state.cash);
        }
        Thread.sleep(100); // one more frame of the last state
        panel.surfaceDestroyed(panel.holder);
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
