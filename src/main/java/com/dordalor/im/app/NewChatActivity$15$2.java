/*
 * Positive-button handler for the subscription dialog that approves the request, using the
 * provider id and sender address held by the prompt that created it.
 */
package com.dordalor.im.app;

import android.content.DialogInterface;

public class NewChatActivity$15$2 implements DialogInterface.OnClickListener {
    public final NewChatActivity$15 prompt;

    public NewChatActivity$15$2(final NewChatActivity$15 prompt) {
        super();
        this.prompt = prompt;
    }

    public void onClick(final DialogInterface dialogInterface, final int whichButton) {
        this.prompt.activity.approveSubscription(this.prompt.subProviderId, this.prompt.subFrom);
    }
}
