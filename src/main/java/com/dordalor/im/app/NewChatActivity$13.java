/*
 * Starts a group chat from the room and server typed into a dialog's entry view when its button is
 * pressed.
 */
package com.dordalor.im.app;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.dordalor.im.R;

public class NewChatActivity$13 implements DialogInterface.OnClickListener {
    public final NewChatActivity activity;
    public final View textEntryView;

    public NewChatActivity$13(final NewChatActivity activity, final View textEntryView) {
        this.activity = activity;
        this.textEntryView = textEntryView;
    }

    public void onClick(final DialogInterface dialogInterface, final int whichButton) {
        // Both fields are passed on exactly as typed, so empty text becomes an empty room or
        // server name; nothing is checked here.
        final TextView roomField = textEntryView.findViewById(R.id.chat_room);
        final String chatRoom = roomField.getText().toString();
        final TextView serverField = textEntryView.findViewById(R.id.chat_server);
        final String chatServer = serverField.getText().toString();
        // The connection is looked up at click time from the value getProviderId returns.
        this.activity.startGroupChat(chatRoom, chatServer, ((ImApp)this.activity.getApplication()).getConnection(NewChatActivity.getProviderId(this.activity)));
    }
}
