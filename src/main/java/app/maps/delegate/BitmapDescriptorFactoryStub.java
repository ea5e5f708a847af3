/*
 * Receiving-side base for the bitmap descriptor factory, plus the asInterface factory that turns a
 * raw binder into a usable delegate.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BitmapDescriptorFactoryStub extends InterfaceStub implements BitmapDescriptorFactoryDelegate
{

  protected BitmapDescriptorFactoryStub()
  {
    super("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
  }

  /**
   * A null binder yields null. A binder that lives in this process returns its own implementation,
   * so calls stay direct. Any other binder is wrapped in a BitmapDescriptorFactoryProxy that
   * marshals each call.
   */
  public static BitmapDescriptorFactoryDelegate asInterface(IBinder binder)
  {
    BitmapDescriptorFactoryDelegate result = null;
    if (binder == null)
    {
      return result;
    } else
    {
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
      if (localInterface instanceof BitmapDescriptorFactoryDelegate)
      {
        result = (BitmapDescriptorFactoryDelegate)localInterface;
        return result;
      } else
      {
        return new BitmapDescriptorFactoryProxy(binder);
      }
    }
  }
}
