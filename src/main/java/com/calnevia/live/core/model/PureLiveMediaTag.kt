package com.calnevia.live.core.model

import androidx.annotation.Keep

/**
 * The PureLive media tags.
 * */
@Keep
enum class PureLiveMediaTag(val value: String) {
    /**
     * Turning head to the left.
     * */
    VideoSelfieLeft("video_selfie_left"),

    /**
     * Turning head to the right.
     * */
    VideoSelfieRight("video_selfie_right"),

    /**
     * Moving head down.
     * */
    VideoSelfieDown("video_selfie_down"),

    /**
     * Moving head up.
     * */
    VideoSelfieHigh("video_selfie_high"),

    /**
     * Move closer to the camera.
     * */
    VideoSelfieZoomIn("video_selfie_zoom_in"),

    /**
     * Move further from the camera.
     * */
    VideoSelfieZoomOut("video_selfie_zoom_out"),

    /**
     * Smile.
     * */
    VideoSelfieSmile("video_selfie_smile"),

    /**
     * Eyes.
     * */
    VideoSelfieEyes("video_selfie_eyes"),

    /**
     * Face scan.
     */
    VideoSelfieScan("video_selfie_scan"),

    /**
     * One-shot selfie video.
     * */
    VideoSelfieOneShot("video_selfie_oneshot"),

    /**
     * Selfie photo.
     * */
    PhotoSelfie("photo_selfie"),

    /**
     * Front of ID document.
     * */
    PhotoIdFront("photo_id_front"),

    /**
     * Back of ID document.
     * */
    PhotoIdBack("photo_id_back"),

    /**
     * Blank selfie video.
     * */
    Blank("video_selfie_blank"),
}
