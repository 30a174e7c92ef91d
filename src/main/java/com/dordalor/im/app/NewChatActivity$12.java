/*
 * Click listener that does nothing when a button is pressed; it only holds a reference to the
 * activity.
 */
package com.dordalor.im.app;

import android.content.DialogInterface;

public class NewChatActivity$12 implements DialogInterface.OnClickListener {
    public final NewChatActivity activity;

    public NewChatActivity$12(final NewChatActivity activity) {
        this.activity = activity;
    }

    public void onClick(final DialogInterface dialogInterface, final int whichButton) {
    }
}
