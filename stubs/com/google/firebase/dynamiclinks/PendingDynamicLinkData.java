/*
 * Stand-in for Firebase Dynamic Links' link data (firebase-dynamic-links is not served): the deep
 * link a dynamic link resolved to.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {

    private final Uri link;

    public PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    /** The deep link, or null when there is none. */
    public Uri getLink() {
        return link;
    }
}
