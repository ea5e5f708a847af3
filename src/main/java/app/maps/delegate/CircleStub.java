/*
 * Receiving-side base for circles, with a factory that picks between the in-process implementation
 * and a CircleProxy for a given binder.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class CircleStub extends InterfaceStub implements CircleDelegate
{

  protected CircleStub()
  {
    super("com.google.android.gms.maps.model.internal.ICircleDelegate");
  }

  /**
   * Returns null for a null binder, so callers must check the result before use.
   */
  public static CircleDelegate asInterface(IBinder binder)
  {
    CircleDelegate result = null;
    if (binder == null)
    {
      return result;
    } else
    {
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate");
      if (localInterface instanceof CircleDelegate)
      {
        result = (CircleDelegate)localInterface;
        return result;
      } else
      {
        return new CircleProxy(binder);
      }
    }
  }
}
