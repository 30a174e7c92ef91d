package com.dordalor.im.app;

import android.support.v4.view.ViewPager;

/**
 * Reacts to pager page changes. Page 0 and pages above 0 switch the action bar and menu groups
 * between two modes.
 */
public class NewChatActivity$1 implements ViewPager.OnPageChangeListener {
    public final NewChatActivity activity;
    private int lastPos;

    public NewChatActivity$1(final NewChatActivity activity) {
        this.activity = activity;
        // -1 means no chat page has been selected yet, so the first selection skips the deselect
        // call.
        this.lastPos = -1;
    }

    public void onPageScrollStateChanged(final int state) {
    }

    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    public void onPageSelected(final int pos) {
        boolean visible = true;
        // Cleared on every page change so a spinner from the previous page does not linger.
        this.activity.setSupportProgressBarIndeterminateVisibility(false);
        // Only positions above 0 update lastPos, so returning to page 0 keeps the last chat
        // position.
        if (pos > 0) {
            if (this.lastPos != -1) {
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
            // The menu may not exist yet on the first selection, so group toggles are skipped
            // then.
            if (NewChatActivity.getMenu(this.activity) != null) {
                NewChatActivity.getMenu(this.activity).setGroupVisible(2131624190, visible);
                NewChatActivity.getMenu(this.activity).setGroupVisible(2131624196, false);
            }
            // Mode 0 is standard navigation. Mode 1 below is list navigation, which shows the
            // account list.
            NewChatActivity.getSherlock(this.activity).getActionBar().setNavigationMode(0);
        }
        else {
            if (NewChatActivity.getMenu(this.activity) != null) {
                NewChatActivity.getMenu(this.activity).setGroupVisible(2131624190, false);
                NewChatActivity.getMenu(this.activity).setGroupVisible(2131624196, visible);
                NewChatActivity.getMenu(this.activity).setGroupVisible(2131624189, false);
                NewChatActivity.getMenu(this.activity).setGroupVisible(2131624187, false);
                NewChatActivity.getMenu(this.activity).setGroupVisible(2131624185, false);
            }
            NewChatActivity.getSherlock(this.activity).getActionBar().setNavigationMode(1);
            NewChatActivity.getChatPager(this.activity).setBackgroundResource(2131558408);
            this.activity.setSpinnerState();
        }
    }
}
