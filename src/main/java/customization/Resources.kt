/*
 * Resource ids the liveness SDK's screens and customization defaults use: colours, text styles,
 * hint texts, toolbar icon and hint animations.
 */
package customization

import com.bridenix.personalbanking.R

/**
 * Each value is an Int resource id from the app's R class, not the resource itself. A caller
 * resolves it against a Context, so the result follows that context's configuration.
 */
object Resources {
    /**
     * These are colour ids. VersionLabelCustomization wraps versionText in
     * CustomizationColor.ColorRes as its default textColor, so editing that colour resource
     * restyles the label without touching the customization.
     */
    object ColorIds {
        val accent = R.color.liveness_accent
        val background = R.color.liveness_background
        val frameNotAligned = R.color.liveness_frame_not_aligned
        val hintText = R.color.liveness_hint_text
        val versionText = R.color.liveness_version_text
        val logoTint = R.color.liveness_logo_tint
        val closeButton = R.color.liveness_close_button
        val toolbarTitle = R.color.liveness_toolbar_title
        val toolbarBackground = R.color.liveness_toolbar_background
    }

    /**
     * These are R.style ids, which hold text appearances rather than sizes. versionTextStyle is
     * VersionLabelCustomization's default textStyle, and hintTextStyle plays the same part for the
     * hint.
     */
    object DimenIds {
        val hintTextStyle = R.style.Liveness_HintText
        val versionTextStyle = R.style.Liveness_VersionText
    }

    /**
     * This holds a style id for the toolbar title, kept apart from the colour id of the same name
     * in ColorIds.
     */
    object Styles {
        val toolbarTitle = R.style.Liveness_ToolbarTitle
    }

    /**
     * This is the drawable id for the toolbar's close icon.
     */
    object ToolbarIcons {
        val close = R.drawable.liveness_ic_close
    }

    /**
     * These are string ids for the screen's instructions and error messages. Resolving them
     * through AppContext.getContext picks up the localized context whenever setLocalizedContext
     * has set one, and the application context otherwise.
     */
    object LocalizedStrings {
        val actionTimeoutTitle = R.string.liveness_action_timeout_title
        val actionTimeoutMessage = R.string.liveness_action_timeout_message
        val attemptsExhausted = R.string.liveness_attempts_exhausted
        val cameraError = R.string.liveness_camera_error
        val clientError = R.string.liveness_client_error
        val permissionsError = R.string.liveness_permissions_error
        val provisionError = R.string.liveness_provision_error
        val serverError = R.string.liveness_server_error
        val timeoutError = R.string.liveness_timeout_error
        val closeEyes = R.string.liveness_close_eyes
        val openEyes = R.string.liveness_open_eyes
        val smile = R.string.liveness_smile
        val stopSmiling = R.string.liveness_stop_smiling
        val defaultInstruction = R.string.liveness_default_instruction
        val faceOutOfFrameHint = R.string.liveness_face_out_of_frame
    }

    /** Hint animations (Lottie), played by the screen's animationHint view. */
    object Drawables {
        /**
         * These are R.raw ids, opened as raw files rather than as drawables, so they need a
         * raw-resource loader such as LottieAnimationView.setAnimation(int) and not an image
         * setter.
         */
        val accessories = R.raw.liveness_anim_accessories
        val arrowDown = R.raw.liveness_anim_arrow_down
        val arrowLeft = R.raw.liveness_anim_arrow_left
        val arrowRight = R.raw.liveness_anim_arrow_right
        val arrowUp = R.raw.liveness_anim_arrow_up
        val closeEye = R.raw.liveness_anim_close_eye
        val fadeDown = R.raw.liveness_anim_fade_down
        val fadeLeft = R.raw.liveness_anim_fade_left
        val fadeRight = R.raw.liveness_anim_fade_right
        val fadeUp = R.raw.liveness_anim_fade_up
        val fromSmile = R.raw.liveness_anim_from_smile
        val lightOff = R.raw.liveness_anim_light_off
        val lightOn = R.raw.liveness_anim_light_on
        val openEye = R.raw.liveness_anim_open_eye
        val openEyeWide = R.raw.liveness_anim_open_eye_wide
        val toSmile = R.raw.liveness_anim_to_smile
        val zoomIn = R.raw.liveness_anim_zoom_in
        val zoomOut = R.raw.liveness_anim_zoom_out
    }
}
