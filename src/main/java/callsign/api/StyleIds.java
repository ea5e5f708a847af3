/*
 * The authentication SDK's styles.
 */
package callsign.api;

import com.bridenix.personalbanking.R;

/**
 * Theme style ids for the SDK's dialogs and bottom sheets, taken from R.style.
 */
public abstract class StyleIds {
    public static final int dialogTheme = R.style.CallsignDialogTheme;
    public static final int bottomSheetTheme = R.style.CallsignBottomSheetTheme;
}
