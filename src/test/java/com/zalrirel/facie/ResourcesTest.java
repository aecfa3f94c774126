/*
 * Checks that an AppCompatActivity started under Robolectric sees the app's own Application
 * instance, its strings, and a theme that defines the Material colorPrimary attribute.
 */
package com.zalrirel.facie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.TypedArray;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void activityStartsWithTheAppsResourcesAndTheme() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // assertSame requires Facie.getInstance to return the exact object Robolectric created as
        // the application.
        assertSame(RuntimeEnvironment.getApplication(), Facie.getInstance());
        assertEquals("Facie", activity.getString(R.string.app_name));
        TypedArray a = activity.obtainStyledAttributes(new int[] {com.google.android.material.R.attr.colorPrimary});
        // hasValue(0) is false when the activity's theme leaves colorPrimary unset. recycle
        // releases the TypedArray once it has been read.
        assertTrue(a.hasValue(0));
        a.recycle();
    }
}
