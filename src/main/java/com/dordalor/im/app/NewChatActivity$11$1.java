/*
 * Opens a connection for the account chosen in the action bar's list navigation.
 */
package com.dordalor.im.app;

import com.actionbarsherlock.app.ActionBar;

public class NewChatActivity$11$1 implements ActionBar.OnNavigationListener {
    public final NewChatActivity$11 callbacks;

    public NewChatActivity$11$1(final NewChatActivity$11 callbacks) {
        super();
        this.callbacks = callbacks;
    }

    public boolean onNavigationItemSelected(final int itemPosition, final long itemId) {
        // The spinner and mAccountIds are filled from one cursor in the same row order, so
        // itemPosition indexes both.
        this.callbacks.activity.initConnection(this.callbacks.activity.mAccountIds[itemPosition][0], this.callbacks.activity.mAccountIds[itemPosition][1]);
        return true;
    }
}
