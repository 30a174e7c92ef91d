/*
 * Runs the chat screen: a ViewPager whose page 0 is the contact list and whose later pages are
 * chat rooms, with an account spinner fed by a cursor adapter. onCreate builds the pager and
 * starts a loader. initConnection fetches or creates the ImApp connection for a provider,
 * registers the subscription listener and fills the contact list, and later subscription and group
 * chat calls act on that connection.
 */
package com.dordalor.im.app;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.actionbarsherlock.ActionBarSherlock;
import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.dordalor.im.R;
import com.dordalor.im.engine.ImConnection;

import java.util.ArrayList;

public class NewChatActivity extends SherlockFragmentActivity {
    /**
     * Element [1] of each row is compared with mProviderId, and row i stands for spinner item i;
     * null until rows are loaded, which setSpinnerState tolerates.
     */
    Long[][] mAccountIds;
    private ViewPager mChatPager;
    private ChatViewPagerAdapter mChatPagerAdapter;
    private SimpleCursorAdapter mAccountAdapter;
    private Menu mMenu;
    private NewChatActivity$16 mSubscriptionListener;
    /**
     * Stays -1 until initConnection sets it; showContacts looks up the connection by this id, so
     * it must run after initConnection.
     */
    private long mProviderId = -1;

    static ChatViewPagerAdapter getChatPagerAdapter(NewChatActivity activity) { return activity.mChatPagerAdapter; }
    static ActionBar getSupportActionBar(NewChatActivity activity) { return activity.getSupportActionBar(); }
    static Menu getMenu(NewChatActivity activity) { return activity.mMenu; }
    static ActionBarSherlock getSherlock(NewChatActivity activity) { return activity.getSherlock(); }
    static ViewPager getChatPager(NewChatActivity activity) { return activity.mChatPager; }
    static SimpleCursorAdapter getAccountAdapter(NewChatActivity activity) { return activity.mAccountAdapter; }
    static long getProviderId(NewChatActivity activity) { return activity.mProviderId; }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mChatPager = new ViewPager(this);
        // FragmentPagerAdapter tags its fragments with the container id, so the pager needs a
        // fixed id to find them again.
        mChatPager.setId(R.id.chat_pager);
        setContentView(mChatPager);
        mChatPagerAdapter = new ChatViewPagerAdapter(getSupportFragmentManager());
        mChatPager.setAdapter(mChatPagerAdapter);
        final NewChatActivity$1 pageListener = new NewChatActivity$1(this);
        mChatPager.setOnPageChangeListener(pageListener);
        // No cursor yet and flag 0, so no content observer is registered and rows appear only when
        // a cursor is swapped in; account_username fills each spinner row.
        mAccountAdapter = new SimpleCursorAdapter(this, android.R.layout.simple_spinner_dropdown_item, null,
                new String[] { "account_username" }, new int[] { android.R.id.text1 }, 0);
        mSubscriptionListener = new NewChatActivity$16(this);
        // ViewPager does not report the initial page to a newly set listener, so page 0's setup is
        // run by hand.
        pageListener.onPageSelected(0);
        getSupportLoaderManager().initLoader(0, null, new NewChatActivity$11(this));
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.chat_screen_menu, menu);
        mMenu = menu;
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_group_chat) {
            final View textEntryView = getLayoutInflater().inflate(R.layout.group_chat, null);
            new AlertDialog.Builder(this).setTitle(R.string.start_group_chat).setView(textEntryView)
                    .setPositiveButton(android.R.string.ok, new NewChatActivity$13(this, textEntryView))
                    .setNegativeButton(android.R.string.cancel, new NewChatActivity$12(this)).show();
            return true;
        }
        // Page 0 is always the contact list: the adapter adds it first and addChat only appends.
        if (item.getItemId() == R.id.menu_contact_list) {
            mChatPager.setCurrentItem(0);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * With duplicate provider ids the last match wins; with no match or no rows nothing changes.
     * Example: rows {{12,3},{10,1}} and mProviderId 1 select item 1.
     */
    void setSpinnerState() {
        for (int i = 0; mAccountIds != null && i < mAccountIds.length; i++) {
            if (mAccountIds[i][1] == mProviderId) {
                getSupportActionBar().setSelectedNavigationItem(i);
            }
        }
    }

    /**
     * An existing connection for providerId is reused, so accountId only counts when the
     * connection is first created.
     */
    void initConnection(long accountId, long providerId) {
        final ImApp app = (ImApp) getApplication();
        ImConnection connection = app.getConnection(providerId);
        if (connection == null) {
            connection = app.createConnection(providerId, accountId);
        }
        connection.setSubscriptionListener(mSubscriptionListener);
        mProviderId = providerId;
        showContacts();
    }

    /**
     * Room lobby and server x give lobby@x; with only the contact list present the new page gets
     * index 1 and is shown.
     */
    void startGroupChat(String room, String server, ImConnection connection) {
        final String address = room + "@" + server;
        connection.joinChatRoom(address);
        mChatPager.setCurrentItem(mChatPagerAdapter.addChat(address));
    }

    /**
     * runOnUiThread runs the dialog code at once on the UI thread and posts it from any other, so
     * callers need not be on the UI thread.
     */
    void showSubscriptionDialog(long providerId, String from) {
        runOnUiThread(new NewChatActivity$15(this, from, providerId));
    }

    void approveSubscription(long providerId, String from) {
        ((ImApp) getApplication()).getConnection(providerId).approveSubscription(from);
        // The refresh uses mProviderId, not providerId, so it lists the current provider's
        // contacts; declineSubscription does no refresh.
        showContacts();
    }

    void declineSubscription(long providerId, String from) {
        ((ImApp) getApplication()).getConnection(providerId).declineSubscription(from);
    }

    /**
     * Replaces page 0's adapter each time; the list shows each Contact by toString, which is its
     * address. Throws if no connection exists for mProviderId.
     */
    private void showContacts() {
        ((ListFragment) mChatPagerAdapter.getItemAt(0)).setListAdapter(new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, ((ImApp) getApplication()).getConnection(mProviderId).getContacts()));
    }

    static class ChatViewPagerAdapter extends FragmentPagerAdapter {
        private final ArrayList<Fragment> mPages = new ArrayList<>();

        ChatViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            mPages.add(new ContactListFragment());
        }

        public Fragment getItemAt(int position) {
            return mPages.get(position);
        }

        /**
         * FragmentPagerAdapter calls getItem only when no fragment is found under the page's tag,
         * and returning the stored instance keeps one fragment per position.
         */
        public Fragment getItem(int position) {
            return getItemAt(position);
        }

        public int getCount() {
            return mPages.size();
        }

        int addChat(String address) {
            final ChatViewFragment chat = new ChatViewFragment();
            chat.mAddress = address;
            mPages.add(chat);
            // Pages are only appended, so existing positions keep their meaning; the returned
            // index, e.g. 2 when one chat exists, lets the caller select the new page.
            notifyDataSetChanged();
            return mPages.size() - 1;
        }
    }

    public static class ChatViewFragment extends Fragment {
        private String mAddress;
        boolean mSelected;

        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            final TextView view = new TextView(getActivity());
            view.setText(mAddress);
            return view;
        }

        public void onSelected(ActionBar actionBar) {
            mSelected = true;
            actionBar.setTitle(mAddress);
        }

        public void onDeselected(ActionBar actionBar) {
            mSelected = false;
            actionBar.setTitle(null);
        }
    }

    public static class ContactListFragment extends ListFragment {
        static String[] getAccountProjection() {
            // Cursor adapters need a column named _id; account_username feeds the spinner mapping
            // set up in onCreate.
            return new String[] { "_id", "name", "category", "account_username", "account_id" };
        }
    }
}
