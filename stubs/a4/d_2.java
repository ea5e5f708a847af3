/*
 * Adapter: Material's circular-reveal widget contract under its obfuscated name: a (build) and b
 * (destroy) the reveal cache, c and d the view's own drawing and opacity, which it hands to
 * CircularRevealHelper as its Delegate; e_2 is CircularRevealWidget.RevealInfo.
 */
package a4;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.google.android.material.circularreveal.CircularRevealHelper;
import com.google.android.material.circularreveal.CircularRevealWidget;

public interface d_2 extends CircularRevealHelper.Delegate {

    void a();

    void b();

    void c(Canvas canvas);

    boolean d();

    Drawable getCircularRevealOverlayDrawable();

    int getCircularRevealScrimColor();

    e_2 getRevealInfo();

    void setCircularRevealOverlayDrawable(Drawable drawable);

    void setCircularRevealScrimColor(int color);

    void setRevealInfo(e_2 revealInfo);

    @Override
    default void actualDraw(Canvas canvas) {
        c(canvas);
    }

    @Override
    default boolean actualIsOpaque() {
        return d();
    }

    class e_2 extends CircularRevealWidget.RevealInfo {

        public e_2(float centerX, float centerY, float radius) {
            super(centerX, centerY, radius);
        }

        public e_2(CircularRevealWidget.RevealInfo other) {
            super(other);
        }
    }
}
