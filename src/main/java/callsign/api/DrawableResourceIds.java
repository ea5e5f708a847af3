/*
 * Re-exposes the SDK's drawable resource ids as public static constants for callers.
 */
package callsign.api;

import com.bridenix.personalbanking.R;

/**
 * Stores the SDK's drawable resource ids.
 */
public abstract class DrawableResourceIds {
    public static final int firstId = R.drawable.partner_logo;
    public static final int secondId = R.drawable.whats_app_logo;
    public static final int thirdId = R.drawable.message_icon;
    public static final int logoPlaceholder = R.drawable.callsign_logo_placeholder;
    public static final int notificationIcon = R.drawable.callsign_notification_icon;
}
