/*
 * Runs the Screen test through JUnitCore from a plain main, so it can start without a test runner.
 * The test boots the launcher activity under Robolectric against O2oServer and waits until a
 * ViewPager in the window has an adapter. It then prints the shown texts of the screen and of the
 * latest open dialog. Failures print their traces to stderr and set the exit code.
 */
package com.e706.o2o;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (see README): runs the manifest's launcher activity under Robolectric against
 * the stand-in server and prints the texts that its screen shows, and those of a dialog open on it.
 */
public class StartLauncher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Screen.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exit status 0 only when every test passed, 1 otherwise, for use from scripts.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Screen {

        @Test
        public void show() throws Exception {
            TestSupport.startServer();
            // The launch intent comes from the package manager, so the started activity follows
            // the manifest's launcher entry; its class is loaded by name.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity activity = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            View root = activity.getWindow().getDecorView();
            // The screen is ready once its pager has pages (the server's answer has come).
            TestSupport.await(() -> loaded(root));
            System.out.println("== " + activity.getClass().getSimpleName());
            TestSupport.texts(root).forEach(System.out::println);
            // getLatestDialog returns the last dialog created in the test, so isShowing filters
            // out one already closed.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== dialog");
                TestSupport.texts(dialog.getWindow().getDecorView()).forEach(System.out::println);
            }
        }

        /**
         * Depth-first search that is true for the first ViewPager with an adapter; a pager without
         * one ends that branch, but its siblings are still searched.
         */
        private static boolean loaded(View view) {
            if (view instanceof ViewPager) {
                return ((ViewPager) view).getAdapter() != null;
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                if (loaded(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
            return false;
        }
    }
}
