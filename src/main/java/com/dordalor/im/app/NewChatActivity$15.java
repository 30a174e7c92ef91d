package com.dordalor.im.app;

import android.app.AlertDialog;

/**
 * Wrapped in a Runnable so the dialog can be shown on the UI thread, as Android requires.
 */
public class NewChatActivity$15 implements Runnable {
    public final NewChatActivity activity;
    public final String subFrom;
    public final long subProviderId;

    public NewChatActivity$15(final NewChatActivity activity, final String subFrom, final long subProviderId) {
        this.activity = activity;
        this.subFrom = subFrom;
        this.subProviderId = subProviderId;
    }

    @Override
    public void run() {
        // subFrom fills the message format. The positive button approves and the negative button
        // declines.
        new AlertDialog.Builder(this.activity).setTitle(this.activity.getString(2131165649)).setMessage(this.activity.getString(2131165648, new Object[] { this.subFrom })).setPositiveButton(2131165345, new NewChatActivity$15$2(this)).setNegativeButton(2131165405, new NewChatActivity$15$1(this)).create().show();
    }
}
