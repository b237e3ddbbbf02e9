/*
 * Contract for the navigation helpers of the app's screens. It covers starting another screen
 * plainly, with an animation, with extras or for a result, passing a result back when finishing,
 * and closing groups of screens by name.
 */
package com.e706.o2o.ruiwenliu.inter;

import android.os.Bundle;

/**
 * Navigation and exit helpers that every BaseActivity screen offers.
 */
public interface activityInfoInter {

    void startactivity(Class<?> activity);

    /** Starts the screen with the push animation. */
    void startActionActivity(Class<?> activity);

    /** Starts the screen and finishes this one. */
    void startfinishactivity(Class<?> activity);

    void startOnAcitityResult(Class<?> activity, int requestCode);

    void startOnAcitityResult(Class<?> activity, Bundle parameter, int requestCode);

    void intentParameterAcitvity(Class<?> activity, Bundle parameter);

    void finishActivity();

    /** Closes every screen that listens for "ExitApp". */
    void myExit();

    /** Closes the screens that listen for "ExitApp" + exitName. */
    void myExit(String exitName);

    /** Finishes with resultCode and the given extras. */
    void setResultData(Class<?> activity, Bundle parameter, int resultCode);

    void customToast(String content);
}
