/*
 * Receiving-side base for ground overlays, with the asInterface factory that maps a binder to a
 * delegate.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class GroundOverlayStub extends InterfaceStub implements GroundOverlayDelegate
{

  protected GroundOverlayStub()
  {
    super("com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
  }

  /**
   * Null gives null. A local match is returned directly, and anything else becomes a
   * GroundOverlayProxy.
   */
  public static GroundOverlayDelegate asInterface(IBinder binder)
  {
    GroundOverlayDelegate result = null;
    if (binder == null)
    {
      return result;
    } else
    {
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
      if (localInterface instanceof GroundOverlayDelegate)
      {
        result = (GroundOverlayDelegate)localInterface;
        return result;
      } else
      {
        return new GroundOverlayProxy(binder);
      }
    }
  }
}
