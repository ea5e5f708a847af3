/*
 * Handle to an object that lives on the other side of a Binder call (a tag, an image). It has no
 * operations of its own: it is passed around as its binder, and ObjectWrapperStub.asInterface
 * turns a binder back into a handle.
 */
package app.maps.wrapper;

import android.os.IBinder;
import android.os.IInterface;

import app.maps.delegate.InterfaceStub;
import app.maps.delegate.RemoteProxy;

public interface ObjectWrapper extends IInterface
{

  String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

  abstract class ObjectWrapperStub extends InterfaceStub implements ObjectWrapper
  {

    protected ObjectWrapperStub()
    {
      super(DESCRIPTOR);
    }

    /**
     * Null gives null, a binder of this process its own wrapper, any other binder a proxy.
     */
    public static ObjectWrapper asInterface(IBinder binder)
    {
      if (binder == null)
      {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
      if (localInterface instanceof ObjectWrapper)
      {
        return (ObjectWrapper)localInterface;
      }
      return new ObjectWrapperProxy(binder);
    }
  }

  final class ObjectWrapperProxy extends RemoteProxy implements ObjectWrapper
  {

    ObjectWrapperProxy(IBinder binder)
    {
      super(binder, DESCRIPTOR);
    }
  }
}
