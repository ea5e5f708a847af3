/*
 * Tracks map overlay objects in groups and keeps a reverse map from each object to its group, so
 * removeObject finds the owning group in one lookup. Groups add objects themselves. Both clear and
 * single removal drop the reverse entry and call onObjectRemoved, the subclass hook for taking the
 * object off the map. The constructor posts onMapReady to the main looper instead of calling it
 * directly.
 */
package map.overlay;

import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.maps.HuaweiMap;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class MapOverlayManager {
    protected final Map groupsByObject = new HashMap();
    protected final HuaweiMap map;
    private final Map ownedObjects = new HashMap();

    public abstract class OverlayGroup {
        private final Set objects = new HashSet();

        protected void addObject(Object obj) {
            this.objects.add(obj);
            // Re-adding an object already in this group leaves the set unchanged and rewrites the
            // same map entry.
            MapOverlayManager.this.groupsByObject.put(obj, this);
        }

        public void clear() {
            for (Object obj : this.objects) {
                MapOverlayManager.this.onObjectRemoved(obj);
                MapOverlayManager.this.groupsByObject.remove(obj);
            }
            this.objects.clear();
        }

        protected Collection getObjects() {
            // The view is read-only, and it reflects later adds and removals.
            return Collections.unmodifiableCollection(this.objects);
        }

        protected boolean removeObjectFromGroup(Object obj) {
            if (!this.objects.remove(obj)) {
                return false;
            }
            MapOverlayManager.this.groupsByObject.remove(obj);
            MapOverlayManager.this.onObjectRemoved(obj);
            return true;
        }
    }

    abstract void onMapReady();

    protected abstract void onObjectRemoved(Object obj);

    public MapOverlayManager(HuaweiMap huaweiMap) {
        this.map = huaweiMap;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                MapOverlayManager.this.onMapReady();
            }
        });
    }

    public boolean removeObject(Object obj) {
        OverlayGroup overlayGroup = (OverlayGroup) this.groupsByObject.get(obj);
        return overlayGroup != null && overlayGroup.removeObjectFromGroup(obj);
    }
}
