/*
 * Animator listener used by the activity's flip animation. It captures the animated ImageView in
 * $v and reacts only to the end of the animation, through a native onAnimationEnd.
 */
package com.bridenix.personalbanking.efr.ocr;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

import csnogznemu.Loader;

import org.jetbrains.annotations.NotNull;

public final class DocumentScanActivity$startFlipAnimation$1
        extends AnimatorListenerAdapter {
    final ImageView $v;

    static {
        Loader.l(-1055095936);

    }

    DocumentScanActivity$startFlipAnimation$1(ImageView view) {
        super();
        this.$v = view;
    }

    @Override
    public native void onAnimationEnd(@NotNull Animator animation);
}
