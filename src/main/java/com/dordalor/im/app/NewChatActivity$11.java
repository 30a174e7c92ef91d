/*
 * Loads providers that have an account username, sorted by name, to feed the action bar's account
 * spinner. When rows arrive, the account id and provider id of each row are copied into the
 * activity's mAccountIds table. The cursor is then handed to the account adapter, and a navigation
 * listener is attached that maps a spinner position back to that table. A reset clears both the
 * table and the adapter's cursor.
 */
package com.dordalor.im.app;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.dordalor.im.provider.Imps;

public class NewChatActivity$11 implements LoaderManager.LoaderCallbacks<Cursor> {
    public final NewChatActivity activity;

    public NewChatActivity$11(final NewChatActivity activity) {
        this.activity = activity;
    }

    public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
        return new CursorLoader(this.activity, Imps.Provider.CONTENT_URI_WITH_ACCOUNT, NewChatActivity.ContactListFragment.getAccountProjection(), "category=? AND account_username NOT NULL", new String[] { "com.dordalor.im.IMPS_CATEGORY" }, "name ASC");
    }

    @Override
    public void onLoadFinished(final Loader<Cursor> loader, final Cursor cursor) {
        // A null or empty result changes nothing and leaves any earlier mAccountIds and adapter
        // cursor in place.
        if (cursor != null && cursor.getCount() > 0) {
            this.activity.mAccountIds = new Long[cursor.getCount()][2];
            cursor.moveToFirst();
            // fixed positions of the account id and provider id in the loader's projection
            final int activeAccountIdColumn = 4;
            final int activeProviderIdColumn = 0;
            for (int i = 0; i < this.activity.mAccountIds.length; ++i) {
                this.activity.mAccountIds[i][0] = cursor.getLong(activeAccountIdColumn);
                this.activity.mAccountIds[i][1] = cursor.getLong(activeProviderIdColumn);
                cursor.moveToNext();
            }
            // The copy loop leaves the cursor past the last row, so it is rewound before the
            // adapter reads it.
            cursor.moveToFirst();
            NewChatActivity.getAccountAdapter(this.activity).swapCursor(cursor);
            NewChatActivity.getSherlock(this.activity).getActionBar().setListNavigationCallbacks(NewChatActivity.getAccountAdapter(this.activity), new NewChatActivity$11$1(this));
            this.activity.setSpinnerState();
        }
    }

    public void onLoaderReset(final Loader<Cursor> loader) {
        this.activity.mAccountIds = null;
        NewChatActivity.getAccountAdapter(this.activity).swapCursor(null);
    }
}
