/*
 * Robolectric tests driving NewChatActivity from its launch intent: pager navigation, account
 * loading, group chat and subscription dialogs. start launches the activity and signs in with
 * account 10 on provider 9, keeping that connection; click presses a button on the newest alert
 * dialog and idles the main looper so the click's callback runs.
 */
package com.dordalor.im.app;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.dordalor.im.app.NewChatActivity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.os.Looper;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.dordalor.im.R;
import com.dordalor.im.engine.ImConnection;
import com.dordalor.im.provider.Imps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NewChatActivityTest {
    private NewChatActivity activity;
    private ImConnection connection;

    private void start() {
        final var launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.dordalor.im");
        // Fails if the manifest's launcher entry is not NewChatActivity.
        assertEquals(NewChatActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, which the menu
        // checks rely on.
        activity = Robolectric.buildActivity(NewChatActivity.class, launch).setup().get();
        activity.initConnection(10, 9);
        connection = ((ImApp) activity.getApplication()).getConnection(9);
    }

    private static AlertDialog click(int button) {
        final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // AlertDialog delivers button callbacks through a handler message, so the looper must idle
        // before results can be checked.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private void assertContactListShown(boolean shown) {
        // The contact list page shows list navigation and the group-chat item; chat pages show
        // standard navigation and the contact-list item.
        assertEquals(shown ? ActionBar.NAVIGATION_MODE_LIST : ActionBar.NAVIGATION_MODE_STANDARD, activity.getSupportActionBar().getNavigationMode());
        assertEquals(shown, getMenu(activity).findItem(R.id.menu_group_chat).isVisible());
        assertEquals(!shown, getMenu(activity).findItem(R.id.menu_contact_list).isVisible());
    }

    @Test
    public void launcherOpensTheContactListAndPagesSwitchToChats() {
        start();
        assertContactListShown(true);
        getChatPagerAdapter(activity).addChat("a@x");
        getChatPagerAdapter(activity).addChat("b@x");
        getChatPager(activity).setCurrentItem(1);
        assertContactListShown(false);
        // Moving from chat 1 to chat 2 must clear the first chat's mSelected.
        getChatPager(activity).setCurrentItem(2);
        assertFalse(((ChatViewFragment) getChatPagerAdapter(activity).getItemAt(1)).mSelected);
        getChatPager(activity).setCurrentItem(0);
        assertContactListShown(true);
    }

    @Test
    public void accountsLoadAndTheChosenOneSignsIn() throws InterruptedException {
        final String[] names = { "Beta", "Gamma", "Alpha" };
        for (int i = 0; i < names.length; i++) {
            final ContentValues values = new ContentValues();
            values.put("name", names[i]);
            values.put("category", "com.dordalor.im.IMPS_CATEGORY");
            values.put("account_id", 10 + i);
            // Gamma gets a null username, which the expected rows show is left out.
            values.put("account_username", i == 1 ? null : names[i]);
            RuntimeEnvironment.getApplication().getContentResolver().insert(Imps.Provider.CONTENT_URI_WITH_ACCOUNT, values);
        }
        start();
        // Polls up to 500 times, 10 ms apart, idling the main looper each time until the loaded
        // rows reach mAccountIds.
        for (int i = 0; i < 500 && activity.mAccountIds == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Alpha's row (_id 3, account 12) comes before Beta's (_id 1, account 10), each as
        // {account id, _id}.
        assertArrayEquals(new Long[][] { { 12L, 3L }, { 10L, 1L } }, activity.mAccountIds);
        // Item 1 is Beta, provider id 1, so choosing it must open a connection for provider 1.
        activity.getSupportActionBar().setSelectedNavigationItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((ImApp) activity.getApplication()).getConnection(1));
    }

    @Test
    public void groupChatDialogJoinsTheRoom() {
        start();
        shadowOf(activity).clickMenuItem(R.id.menu_group_chat);
        final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) dialog.findViewById(R.id.chat_room)).setText("lobby");
        ((TextView) dialog.findViewById(R.id.chat_server)).setText("x");
        click(BUTTON_POSITIVE);
        // Room and server are joined as room@server, and the newly selected chat page puts that
        // address in the title.
        assertEquals("[lobby@x]", connection.getJoinedRooms().toString());
        assertEquals("lobby@x", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void subscriptionRequestIsApprovedOrDeclined() {
        start();
        // Goes through the listener registered by initConnection; the dialog message must name the
        // sender.
        connection.receiveSubscriptionRequest("alice@x");
        assertTrue(shadowOf(click(BUTTON_POSITIVE)).getMessage().toString().contains("alice@x"));
        // Approval shows alice@x as the contact list's first entry, through Contact.toString.
        assertEquals("alice@x", ((ContactListFragment) getChatPagerAdapter(activity).getItemAt(0)).getListAdapter().getItem(0).toString());
        connection.receiveSubscriptionRequest("bob@x");
        click(BUTTON_NEGATIVE);
        // Approving bob after he was declined must not add him, so alice stays the only contact.
        connection.approveSubscription("bob@x");
        assertEquals(1, connection.getContacts().size());
    }
}
