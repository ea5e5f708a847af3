package app.maps.delegate;

import static org.junit.Assert.assertEquals;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GroundOverlayProxyTest {

    @Test
    public void transparencyAndWidthAreSentUnderTheirOwnCodes() {
        List<Integer> codes = new ArrayList<>();
        GroundOverlayProxy overlay = new GroundOverlayProxy(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                codes.add(code);
                reply.writeNoException();
                return true;
            }
        });

        overlay.setTransparency(0.5f);
        overlay.setWidth(120f);

        assertEquals(Arrays.asList(17, 5), codes);
    }
}
