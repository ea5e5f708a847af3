/*
 * The authentication SDK's colours.
 */
package callsign.api;

import com.bridenix.personalbanking.R;

/**
 * Holds only static constants and is abstract, so it is not meant to be instantiated; each field
 * names a colour resource of the app's R class, so renaming or deleting one of those colours in
 * the resources breaks compilation here.
 */
public abstract class ColorIds {
    public static final int notificationColor = R.color.callsign_notification;
    /**
     * The pattern-lock palette follows: dot colours per state, then the path and the slots.
     */
    public static final int background = R.color.callsign_pattern_background;
    public static final int dotCorrect = R.color.callsign_pattern_dot_correct;
    public static final int dotDefault = R.color.callsign_pattern_dot_default;
    public static final int dotHighlight = R.color.callsign_pattern_dot_highlight;
    public static final int dotOutline = R.color.callsign_pattern_dot_outline;
    public static final int dotWrong = R.color.callsign_pattern_dot_wrong;
    public static final int pathBlend = R.color.callsign_pattern_path_blend;
    public static final int pathDefault = R.color.callsign_pattern_path_default;
    public static final int slotEmpty = R.color.callsign_pattern_slot_empty;
    public static final int slotFilled = R.color.callsign_pattern_slot_filled;
}
