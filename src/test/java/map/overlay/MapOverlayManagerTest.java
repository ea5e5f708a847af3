/*
 * MapOverlayManager is tested through a subclass that records each removed object and whether
 * onMapReady has run. Readiness comes only once the main looper is idled. Objects added through a
 * group are removed either one at a time through the manager or all together by clearing the
 * group, and after both the object-to-group map is empty.
 */
package map.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.huawei.hms.maps.HuaweiMap;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MapOverlayManagerTest {

    static final class Manager extends MapOverlayManager {
        final List<Object> removed = new ArrayList<>();
        boolean ready;

        Manager() {
            super(new HuaweiMap());
        }

        @Override
        void onMapReady() {
            ready = true;
        }

        @Override
        protected void onObjectRemoved(Object obj) {
            removed.add(obj);
        }

        final class Group extends OverlayGroup {
        }
    }

    @Test
    public void objectsAreRemovedThroughTheirGroup() {
        Manager manager = new Manager();
        assertFalse(manager.ready);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.ready);

        Manager.Group markers = manager.new Group();
        markers.addObject("a");
        markers.addObject("b");

        assertTrue(manager.removeObject("a"));
        // The object has already left its group, so a second removal reports false and records
        // nothing.
        assertFalse(manager.removeObject("a"));
        markers.clear();
        // "a" comes from the manager's removal and "b" from the clear; "a" is not reported a
        // second time.
        assertEquals(List.of("a", "b"), manager.removed);
        assertTrue(manager.groupsByObject.isEmpty());
    }
}
