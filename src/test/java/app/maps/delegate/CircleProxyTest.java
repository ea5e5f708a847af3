/*
 * Exercises the circle proxy against an in-process binder stub. Calls made on the proxy are
 * written into a Parcel, handled by RemoteCircle's dispatchTransaction, and their replies read
 * back, so one round trip shows that both sides agree on codes and layout. The second test checks
 * that asInterface hands back a local stub itself rather than wrapping it.
 */
package app.maps.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.maps.wrapper.ObjectWrapper;

@RunWith(RobolectricTestRunner.class)
public class CircleProxyTest {

    /** The receiving side: a circle that keeps its fill colour and centre. */
    static final class RemoteCircle extends CircleStub {
        int fillColor;
        LatLng center;

        @Override
        protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
            if (code == 9) {
                fillColor = data.readInt();
            } else if (code == 3) {
                center = (LatLng) ParcelHelper.readParcelable(data, LatLng.CREATOR);
            }
            reply.writeNoException();
            if (code == 18) {
                reply.writeInt(fillColor);
            } else if (code == 4) {
                ParcelHelper.writeParcelable(reply, center);
            }
            return true;
        }

        /**
         * The interface's direct methods do nothing or return null, because these tests reach the
         * circle only through dispatchTransaction or by comparing its identity.
         */
        public int getFillColor() { return fillColor; }
        public LatLng getCenter() { return center; }
        public String getId() { return null; }
        public List getStrokePattern() { return null; }
        public ObjectWrapper getTag() { return null; }
        public boolean isSameAs(CircleDelegate other) { return false; }
        public void setCenter(LatLng center) { }
        public void setClickable(boolean clickable) { }
        public void setFillColor(int color) { }
        public void setRadius(double radius) { }
        public void setStrokeColor(int color) { }
        public void setStrokePattern(List pattern) { }
        public void setStrokeWidth(float width) { }
        public void setTag(ObjectWrapper tag) { }
        public void setVisible(boolean visible) { }
        public void setZIndex(float zIndex) { }
    }

    @Test
    public void circleCallsCrossTheBinderAndAnswersComeBack() {
        RemoteCircle remote = new RemoteCircle();
        CircleDelegate circle = new CircleProxy(remote);

        circle.setFillColor(0xFF00FF00);
        circle.setCenter(new LatLng(25.2, 55.27));

        assertEquals(0xFF00FF00, circle.getFillColor());
        assertEquals(55.27, circle.getCenter().longitude, 0);
        // Reading the field on the stub side shows that the centre really crossed the Parcel, not
        // only that the proxy echoes it.
        assertEquals(25.2, remote.center.latitude, 0);
    }

    @Test
    public void aCircleOfThisProcessIsUsedDirectly() {
        RemoteCircle local = new RemoteCircle();
        // An object that lives in this process comes back as itself, so calls on it go straight to
        // it.
        assertSame(local, CircleStub.asInterface(local));
    }
}
