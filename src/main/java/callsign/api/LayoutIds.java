/*
 * The authentication SDK's layouts.
 */
package callsign.api;

import com.bridenix.personalbanking.R;

/**
 * Each field aliases one layout id from the app's R class; field names do not always follow
 * resource names (patternFragment is callsign_fragment_pattern, dialogLayout is callsign_dialog),
 * so look resources up by the right-hand side.
 */
public abstract class LayoutIds {
    public static final int activityAuthentication = R.layout.callsign_activity_authentication;
    public static final int dialogLayout = R.layout.callsign_dialog;
    public static final int fragmentBiometric = R.layout.callsign_fragment_biometric;
    public static final int fragmentTextInput = R.layout.callsign_fragment_text_input;
    public static final int intervention = R.layout.callsign_intervention;
    public static final int keystrokeCollection = R.layout.callsign_keystroke_collection;
    public static final int patternCheckSlot = R.layout.callsign_pattern_check_slot;
    public static final int patternFragment = R.layout.callsign_fragment_pattern;
    public static final int patternTextSlot = R.layout.callsign_pattern_text_slot;
    public static final int pinEntryFragment = R.layout.callsign_fragment_pin_entry;
    public static final int pinFragment = R.layout.callsign_fragment_pin;
    /**
     * pushTokenSheet and cancelTransactionSheet are the two layouts named as sheets; the rest are
     * activities, fragments, dialogs and list items.
     */
    public static final int pushTokenSheet = R.layout.callsign_push_token_sheet;
    public static final int requirementInfo = R.layout.callsign_requirement_info;
    public static final int subItem = R.layout.callsign_sub_item;
    public static final int swipeCard = R.layout.callsign_swipe_card;
    /**
     * Spelled with an underscore, unlike its neighbours; keep it as it stands, since callers refer
     * to this exact name.
     */
    public static final int swipe_fragment = R.layout.callsign_fragment_swipe;
    public static final int waitFragment = R.layout.callsign_fragment_wait;
    public static final int cancelTransactionSheet = R.layout.callsign_cancel_transaction_sheet;
}
