/*
 * Holds the content URI used to query and insert provider and account rows.
 */
package com.dordalor.im.provider;

import android.net.Uri;

public final class Imps {
    public static final class Provider {
        public static final Uri CONTENT_URI_WITH_ACCOUNT = Uri.parse("content://com.dordalor.im.provider.Imps/providers/account");
    }
}
