package io.flutter.plugins.firebase.messaging;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * firebase_messaging's background service, whose executor `i` runs a message's Dart callback in a
 * background isolate (`C`). There is no Dart engine here: the executor keeps each message intent
 * and counts the latch down, as Dart's answer would.
 */
public class FlutterFirebaseMessagingBackgroundService {
    public static final BackgroundExecutor i = new BackgroundExecutor();

    public static final class BackgroundExecutor {
        public final List<Intent> handled = new ArrayList<>();

        public void C(Intent intent, CountDownLatch latch) {
            handled.add(intent);
            if (latch != null) {
                latch.countDown();
            }
        }
    }
}
