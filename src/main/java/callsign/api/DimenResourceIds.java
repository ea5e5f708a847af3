/*
 * Re-exposes two dimension resource ids as public static constants.
 */
package callsign.api;

import com.bridenix.personalbanking.R;

/**
 * Stores two dimension resource ids.
 */
public abstract class DimenResourceIds {
    public static final int firstId = R.dimen.circle_overlay_width;
    public static final int secondId = R.dimen.circle_overlay_height;
    public static final int dotRadius = R.dimen.callsign_pattern_dot_radius;
    public static final int pathStrokeWidth = R.dimen.callsign_pattern_path_stroke_width;
}
