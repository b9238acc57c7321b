/*
 * Receives Firebase Cloud Messaging callbacks: a refreshed registration token is logged and passed
 * to sendRegistrationToServer, and for each incoming message the sender and the value under the
 * data key "Test" are logged.
 */
package com.taldeno.slot777;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

        @Override
        public void onNewToken(String token) {
                Log.d("nse:", "Refreshed token: " + token);

                sendRegistrationToServer(token);
        }

        @Override
        public void onMessageReceived(RemoteMessage remoteMessage) {
                super.onMessageReceived(remoteMessage);

                Log.d("nse:", "From: " + remoteMessage.getFrom());

                Map<String, String> data = remoteMessage.getData();
                String prikaziIliNe = data.get("Test");
                Log.d("nse:", "Test: " + data.get("Test"));

                // contentEquals needs an exact, case-sensitive match of "Prikazi"; a missing key
                // yields null and skips this block.
                if(prikaziIliNe != null && prikaziIliNe.contentEquals("Prikazi")){
                        Log.d("nse:", "U funkciji");

                        super.onMessageReceived(remoteMessage);
                }
        }




        private void sendRegistrationToServer(String token) {
        }
}
