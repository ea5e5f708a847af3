/*
 * MaterialCardView that fulfils the d_2 contract by forwarding every call to a c_2 delegate
 * created around this view. The delegate paints through draw, and c and d give it the card's own
 * drawing and opacity by going straight to the superclass, past this class's overrides. The null
 * checks in draw and isOpaque exist because the superclass constructor can call them before the
 * delegate field is set.
 */
package ui.reveal;

import a4.c_2;
import a4.d_2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

public class RevealCardView extends MaterialCardView implements d_2 {

    private final c_2 revealDelegate;

    public RevealCardView(Context context) {
        this(context, null);
    }

    public RevealCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Assigned only after super returns, so overrides invoked during superclass construction
        // see a null delegate.
        this.revealDelegate = new c_2(this);
    }

    @Override
    public void a() {
        this.revealDelegate.a();
    }

    @Override
    public void b() {
        this.revealDelegate.b();
    }

    @Override
    public void c(Canvas canvas) {
        // Calls super.draw, bypassing this class's draw override that routes through the delegate.
        super.draw(canvas);
    }

    @Override
    public boolean d() {
        // Reports the card's own opacity, bypassing the delegate-driven isOpaque override.
        return super.isOpaque();
    }

    @Override
    public void draw(Canvas canvas) {
        // The delegate is still null while the superclass constructor runs
        if (this.revealDelegate != null) {
            this.revealDelegate.c(canvas);
        } else {
            super.draw(canvas);
        }
    }

    @Nullable
    @Override
    public Drawable getCircularRevealOverlayDrawable() {
        return this.revealDelegate.getCircularRevealOverlayDrawable();
    }

    @ColorInt
    @Override
    public int getCircularRevealScrimColor() {
        return this.revealDelegate.e();
    }

    @Nullable
    @Override
    public d_2.e_2 getRevealInfo() {
        return this.revealDelegate.getRevealInfo();
    }

    @Override
    public boolean isOpaque() {
        if (this.revealDelegate != null) {
            // Once the delegate exists, it alone decides opacity.
            return this.revealDelegate.h();
        }
        return super.isOpaque();
    }

    @Override
    public void setCircularRevealOverlayDrawable(@Nullable Drawable drawable) {
        // Unlike draw and isOpaque, these forwarders have no null check and rely on construction
        // having finished.
        this.revealDelegate.setCircularRevealOverlayDrawable(drawable);
    }

    @Override
    public void setCircularRevealScrimColor(@ColorInt int color) {
        this.revealDelegate.setCircularRevealScrimColor(color);
    }

    @Override
    public void setRevealInfo(@Nullable d_2.e_2 revealInfo) {
        this.revealDelegate.setRevealInfo(revealInfo);
    }

}
