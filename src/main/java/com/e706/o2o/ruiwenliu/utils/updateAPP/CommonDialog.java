/*
 * AlertDialog with a builder that configures a single dialog instance as it goes. Each setter
 * applies straight to that instance and returns the builder for chaining, and create() hands back
 * the same object.
 */
package com.e706.o2o.ruiwenliu.utils.updateAPP;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The app's prompt with a title, a message and two buttons; a button calls its listener and then
 * closes it.
 */
public class CommonDialog extends AlertDialog {

    protected CommonDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final CommonDialog dialog;

        public Builder(Context context) {
            // The dialog is made up front, so calling create() twice returns the same dialog, and
            // settings made after create() still reach it.
            dialog = new CommonDialog(context);
        }

        public Builder setTitle(String title) {
            dialog.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            dialog.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            // With a null listener the button is still shown, and a tap on it only closes the
            // dialog.
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        public CommonDialog create() {
            return dialog;
        }
    }
}
