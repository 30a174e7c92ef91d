/*
 * Callback contract through which a connection reports subscription requests, approvals and
 * declines, each with the contact, provider id and account id.
 */
package com.dordalor.im;

import com.dordalor.im.engine.Contact;

public interface ISubscriptionListener {
    void onSubScriptionRequest(Contact contact, long providerId, long accountId);
    void onSubscriptionApproved(Contact contact, long providerId, long accountId);
    void onSubscriptionDeclined(Contact contact, long providerId, long accountId);

    abstract class Stub implements ISubscriptionListener {
    }
}
