/*
 * Shows a dialog that asks whether to approve a subscription request from subFrom. Its Approve and
 * Decline buttons call back into the activity.
 */
package com.dordalor.im.app;

import android.app.AlertDialog;

import com.dordalor.im.R;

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
        // Building and showing a dialog needs the UI thread, so this Runnable must run there;
        // subFrom also fills the prompt text.
        new AlertDialog.Builder(this.activity).setTitle(this.activity.getString(R.string.subscription_title)).setMessage(this.activity.getString(R.string.subscription_prompt, this.subFrom)).setPositiveButton(R.string.approve_subscription, new NewChatActivity$15$2(this)).setNegativeButton(R.string.decline_subscription, new NewChatActivity$15$1(this)).create().show();
    }
}
