/*
 * Manual launcher. It resolves the launcher activity from the manifest, starts it under
 * Robolectric against the server named by launch.server, and runs the main looper until a toast
 * appears or about five seconds pass. It then prints every visible text in the window and the
 * latest toast. Without the property it keeps ServiceFactory's default server.
 */
package com.pelrarex.tmmanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import com.pelrarex.tmmanager.remote.ServiceFactory;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Not part of the test run (README): launches the app from its manifest's launcher under
 * Robolectric against a running replacement backend (-Dlaunch.server) and prints what the screen
 * shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // This must come before any Retrofit use, for the same reason as in AppTestBase: the
        // platform is fixed when Retrofit's classes load.
        AppTestBase.onAndroid();
        // The current BASE_URL is the default when the property is not set.
        ServiceFactory.BASE_URL = System.getProperty("launch.server", ServiceFactory.BASE_URL);
        Robolectric.setupContentProvider(PicassoProvider.class);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The activity class comes from the manifest's launcher filter, not from a name written
        // here.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(main, 0).activityInfo;
        // setClassName makes the intent name that activity explicitly, as the system would on
        // launch.
        Activity activity = Robolectric.buildActivity(
                Class.forName(info.name).asSubclass(Activity.class),
                main.setClassName(info.packageName, info.name)).setup().get();
        // At most 500 rounds of 10 ms, about five seconds. The wait stops early once any toast has
        // been shown.
        for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        System.out.println("Screen: " + info.name + " against " + ServiceFactory.BASE_URL);
        // Walks the whole decor view, so it also prints the toolbar and any banners besides the
        // activity's own layout.
        for (String text : AppTestBase.texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
    }
}
