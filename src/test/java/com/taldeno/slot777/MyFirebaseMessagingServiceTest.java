/*
 * Runs the messaging service on single intents and checks what it logs under the "nse:" tag.
 * deliver starts the service for one intent, which the base service turns into onMessageReceived
 * or onNewToken, and returns the logged messages in order.
 */
package com.taldeno.slot777;

import static org.junit.Assert.*;

import android.content.Intent;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    List<String> deliver(Intent intent) {
        // The message intent's extras become the RemoteMessage: "from" is the sender, and every
        // other string extra, such as "Test", goes into the data map.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        return ShadowLog.getLogsForTag("nse:").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void messageWithTestPrikaziReachesItsBranch() {
        List<String> log = deliver(new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "sender").putExtra("Test", "Prikazi"));
        assertTrue(log.contains("From: sender"));
        assertTrue(log.contains("U funkciji"));
    }

    @Test
    public void messageWithoutTheKeySkipsTheBranch() {
        List<String> log = deliver(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "sender"));
        // A missing key is expected to be logged as null.
        assertTrue(log.contains("Test: null"));
        assertFalse(log.contains("U funkciji"));
    }

    @Test
    public void newTokenIsLogged() {
        List<String> log = deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "abc"));
        assertTrue(log.contains("Refreshed token: abc"));
    }
}
