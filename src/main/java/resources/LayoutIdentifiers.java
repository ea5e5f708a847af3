/*
 * Layouts of the chat SDK's screens and header view.
 */
package resources;

import com.bridenix.personalbanking.R;

public final class LayoutIdentifiers {
    public static final int CHAT_ACTIVITY = R.layout.mf_chat_activity;
    public static final int ACTIVITY_APP_BROWSER = R.layout.mf_activity_app_browser;
    public static final int HEADER_LAYOUT = R.layout.mf_header_layout;

    private LayoutIdentifiers() {
    }
}
