/*
 * Runs under Robolectric to check that the package's launch intent names MainActivity. It also
 * checks that once the activity is built from that intent and set up, its pushChannel field holds
 * a PushRegistrar.
 */
package com.kasbix.soocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.push.PushRegistrar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherStartsMainActivityWithItsPushChannel() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.kasbix.soocket");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // setup() takes the activity through its create, start and resume steps, so pushChannel is
        // checked as it stands after them.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue(activity.pushChannel instanceof PushRegistrar);
    }
}
