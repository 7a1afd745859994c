package com.razorpay;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

/**
 * The payment SDK's WebView warm-up activity callbacks (an anonymous class, not rebuilt): its
 * generated member `a` registers them with the application; the warm-up itself is left out.
 */
public class RazorpayInitializer$registerWebViewWarmup$callbacks$1 implements Application.ActivityLifecycleCallbacks {
    public static void a(Context context, Application application, RazorpayInitializer$registerWebViewWarmup$callbacks$1 callbacks, Handler handler) {
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    @Override public void onActivityCreated(Activity activity, Bundle state) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
