/*
 * Keeps the action bar and options menu in step with the chat pager's selected page. Page 0 gets
 * the contact-list menu group, list navigation and the contact-list background. Any page above 0
 * is cast to a chat fragment, which is told when it gains or loses selection. lastPos carries the
 * previously selected chat page between calls. Only page selection drives these updates; the
 * scroll callbacks do nothing.
 */
package com.dordalor.im.app;

import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.ActionBar;
import com.dordalor.im.R;

public class NewChatActivity$1 implements ViewPager.OnPageChangeListener {
    public final NewChatActivity activity;
    /**
     * Index of the last chat page that got onSelected, or -1 until a page above 0 is first chosen;
     * selecting page 0 leaves it unchanged.
     */
    private int lastPos;

    public NewChatActivity$1(final NewChatActivity activity) {
        this.activity = activity;
        this.lastPos = -1;
    }

    public void onPageScrollStateChanged(final int state) {
    }

    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    public void onPageSelected(final int pos) {
        // Clears the indeterminate progress indicator on every page change, whichever page is
        // chosen.
        this.activity.setSupportProgressBarIndeterminateVisibility(false);
        if (pos > 0) {
            if (this.lastPos != -1) {
                // Example: moving from page 2 to page 3 calls onDeselected on the fragment at 2,
                // then onSelected on the fragment at 3, and stores 3. The null checks skip a page
                // for which the adapter returns no fragment.
                final NewChatActivity.ChatViewFragment chatViewFragment = (NewChatActivity.ChatViewFragment)NewChatActivity.getChatPagerAdapter(this.activity).getItemAt(this.lastPos);
                if (chatViewFragment != null) {
                    chatViewFragment.onDeselected(NewChatActivity.getSupportActionBar(this.activity));
                }
            }
            final NewChatActivity.ChatViewFragment selectedFragment = (NewChatActivity.ChatViewFragment)NewChatActivity.getChatPagerAdapter(this.activity).getItemAt(pos);
            if (selectedFragment != null) {
                selectedFragment.onSelected(NewChatActivity.getSupportActionBar(this.activity));
            }
            this.lastPos = pos;
            // When getMenu returns null, the menu groups are left as they are and only the
            // navigation mode changes.
            if (NewChatActivity.getMenu(this.activity) != null) {
                NewChatActivity.getMenu(this.activity).setGroupVisible(R.id.menu_group_chats, true);
                NewChatActivity.getMenu(this.activity).setGroupVisible(R.id.menu_group_contact_list, false);
            }
            NewChatActivity.getSherlock(this.activity).getActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        }
        else {
            if (NewChatActivity.getMenu(this.activity) != null) {
                NewChatActivity.getMenu(this.activity).setGroupVisible(R.id.menu_group_chats, false);
                NewChatActivity.getMenu(this.activity).setGroupVisible(R.id.menu_group_contact_list, true);
                NewChatActivity.getMenu(this.activity).setGroupVisible(R.id.menu_group_other_3, false);
                NewChatActivity.getMenu(this.activity).setGroupVisible(R.id.menu_group_other_2, false);
                NewChatActivity.getMenu(this.activity).setGroupVisible(R.id.menu_group_other_1, false);
            }
            NewChatActivity.getSherlock(this.activity).getActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
            NewChatActivity.getChatPager(this.activity).setBackgroundResource(R.color.contact_list_background);
            this.activity.setSpinnerState();
        }
    }
}
