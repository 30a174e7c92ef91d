// Stand-in for an account's connection to its IM server: the server's side is kept here, no network.
package com.dordalor.im.engine;

import com.dordalor.im.ISubscriptionListener;

import java.util.ArrayList;
import java.util.List;

public class ImConnection {
    private final long mProviderId;
    private final long mAccountId;
    private final List<Contact> mContacts = new ArrayList<>();
    private final List<String> mPendingRequests = new ArrayList<>();
    private final List<String> mJoinedRooms = new ArrayList<>();
    private ISubscriptionListener mSubscriptionListener;

    public ImConnection(long providerId, long accountId) {
        mProviderId = providerId;
        mAccountId = accountId;
    }

    public void setSubscriptionListener(ISubscriptionListener listener) {
        mSubscriptionListener = listener;
    }

    public List<Contact> getContacts() {
        return mContacts;
    }

    public List<String> getJoinedRooms() {
        return mJoinedRooms;
    }

    public void joinChatRoom(String address) {
        mJoinedRooms.add(address);
    }

    public void receiveSubscriptionRequest(String from) {
        mPendingRequests.add(from);
        mSubscriptionListener.onSubScriptionRequest(new Contact(new Contact.Address(from)), mProviderId, mAccountId);
    }

    public void approveSubscription(String from) {
        if (mPendingRequests.remove(from)) {
            mContacts.add(new Contact(new Contact.Address(from)));
        }
    }

    public void declineSubscription(String from) {
        mPendingRequests.remove(from);
    }
}
