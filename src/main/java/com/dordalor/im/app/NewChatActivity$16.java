/*
 * Receives subscription events through the ISubscriptionListener stub and turns an incoming
 * request into the activity's approve-or-decline dialog. It ignores approval and decline notices.
 */
package com.dordalor.im.app;

import com.dordalor.im.ISubscriptionListener;
import com.dordalor.im.engine.Contact;

public class NewChatActivity$16 extends ISubscriptionListener.Stub {
    public final NewChatActivity activity;

    public NewChatActivity$16(final NewChatActivity activity) {
        this.activity = activity;
    }

    public void onSubScriptionRequest(final Contact contact, final long providerId, final long accountId) {
        // Passes on the provider id and the string from the contact's address object.
        this.activity.showSubscriptionDialog(providerId, contact.getAddress().getAddress());
    }

    public void onSubscriptionApproved(final Contact contact, final long providerId, final long accountId) {
    }

    public void onSubscriptionDeclined(final Contact contact, final long providerId, final long accountId) {
    }
}
