/*
 * Adapter: Material's CircularRevealHelper under its obfuscated name, with the short names its
 * widget calls: a/b build and destroy the reveal cache, c draws, e is the scrim colour, h the
 * opacity.
 */
package a4;

import android.graphics.Canvas;

import com.google.android.material.circularreveal.CircularRevealHelper;
import com.google.android.material.circularreveal.CircularRevealWidget;

public class c_2 extends CircularRevealHelper {

    public c_2(d_2 delegate) {
        super(delegate);
    }

    public void a() {
        buildCircularRevealCache();
    }

    public void b() {
        destroyCircularRevealCache();
    }

    public void c(Canvas canvas) {
        draw(canvas);
    }

    public int e() {
        return getCircularRevealScrimColor();
    }

    public boolean h() {
        return isOpaque();
    }

    @Override
    public d_2.e_2 getRevealInfo() {
        CircularRevealWidget.RevealInfo info = super.getRevealInfo();
        return info == null ? null : new d_2.e_2(info);
    }
}
