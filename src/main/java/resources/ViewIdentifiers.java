/*
 * Ids of the chat SDK's views, as ChatActivity, AppBrowserActivity and MFActionBarView look them up.
 */
package resources;

import com.bridenix.personalbanking.R;

/**
 * Gathers the generated R.id values of the chat views under fixed names, so lookups go through
 * this class rather than the resource fields directly; the resource compiler sets each value at
 * build time.
 */
public final class ViewIdentifiers {
    public static final int DRAWER_LAYOUT = R.id.mf_drawer_layout;
    public static final int NAVIGATION_VIEW = R.id.mf_navigation_view;
    public static final int CONTENT_LAYOUT = R.id.mf_content_layout;
    public static final int ACTION_BAR = R.id.mf_action_bar;
    public static final int WEB_VIEW = R.id.mf_web_view;
    public static final int ROOT_CONTAINER = R.id.mf_root_container;
    public static final int TOUCH_OVERLAY = R.id.mf_touch_overlay;
    public static final int HEADER_CONTAINER = R.id.mf_header_container;
    public static final int TITLE_LAYOUT = R.id.mf_title_layout;
    public static final int SUBTITLE_LAYOUT = R.id.mf_subtitle_layout;
    public static final int TITLE_IMAGE = R.id.mf_title_image;
    public static final int LEFT_BUTTON = R.id.mf_left_button;
    public static final int RIGHT_BUTTON = R.id.mf_right_button;
    public static final int TITLE_VIEW = R.id.mf_title_view;
    public static final int SUBTITLE_VIEW = R.id.mf_subtitle_view;

    /**
     * This constructor is private and never called here, so the class cannot be instantiated and
     * only holds constants.
     */
    private ViewIdentifiers() {
    }
}
