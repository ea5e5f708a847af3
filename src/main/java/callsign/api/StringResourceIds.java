/*
 * Re-exposes three string resource ids as public static constants for callers.
 */
package callsign.api;

import com.bridenix.personalbanking.R;

/**
 * Stores three string resource ids.
 */
public abstract class StringResourceIds {
    public static final int firstId = R.string.whatsapp_properties;
    public static final int secondId = R.string.face_id;
    public static final int thirdId = R.string.welcome_text;
}
