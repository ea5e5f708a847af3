/*
 * Receiving-side base for indoor buildings, plus a factory that returns the local implementation
 * or an IndoorBuildingProxy.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class IndoorBuildingStub extends InterfaceStub implements IndoorBuildingDelegate
{

  protected IndoorBuildingStub()
  {
    super("com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate");
  }

  /**
   * A null binder returns null. Only a binder without a matching local interface is wrapped in a
   * proxy.
   */
  public static IndoorBuildingDelegate asInterface(IBinder binder)
  {
    IndoorBuildingDelegate result = null;
    if (binder == null)
    {
      return result;
    } else
    {
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate");
      if (localInterface instanceof IndoorBuildingDelegate)
      {
        result = (IndoorBuildingDelegate)localInterface;
        return result;
      } else
      {
        return new IndoorBuildingProxy(binder);
      }
    }
  }
}
