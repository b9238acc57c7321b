/*
 * Checks that WallManager reports interstitial availability to its listener and that a losing spin
 * shows the ad. reported collects each value passed to the listener, in order.
 */
package com.taldeno.slot777;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.taldeno.slot777.Wall.WallManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class WallManagerTest extends GameHost {

    List<Boolean> reported = new ArrayList<>();

    @Test
    public void loadedAdIsReportedAndLoadedAgainAfterClose() {
        WallManager wall = new WallManager(act, "unit", new AdRequest.Builder().build(), reported::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(true), reported);
        wall.show();
        shadowOf(Looper.getMainLooper()).idle();
        // show is expected to report false, and after the ad closes a new load reports true.
        assertEquals(Arrays.asList(true, false, true), reported);
    }

    @Test
    public void failedLoadIsRetriedEveryTwoMinutes() {
        // An empty ad unit id makes the load fail. The retry is expected exactly 120 seconds
        // later, not at 119.
        new WallManager(act, "", new AdRequest.Builder().build(), reported::add);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(119));
        assertEquals(Arrays.asList(false), reported);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList(false, false), reported);
    }

    @Test
    public void losingSpinShowsTheLoadedInterstitial() throws Exception {
        tap("spin");
        // A losing result after a tapped spin shows the armed interstitial. Its close is logged,
        // and the ad is loaded again.
        stop(3, 4, 6);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("nse:wall").stream().anyMatch(l -> l.msg.startsWith("Zatvoren")));
        assertTrue(state.wallloaded);
    }
}
