/*
 * Receiving side of a Binder interface. The object registers itself as the local implementation
 * for its descriptor and answers asBinder with itself. Each incoming transaction is routed to the
 * subclass's dispatchTransaction, after the interface token check where one applies.
 */
package app.maps.delegate;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InterfaceStub extends Binder implements IInterface
{

  protected InterfaceStub(java.lang.String descriptor)
  {
    // Registering here lets queryLocalInterface on this binder hand back the object itself when
    // the descriptor matches.
    this.attachInterface(this, descriptor);
  }

  @Override
  public final IBinder asBinder()
  {
    return this;
  }

  protected abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags);

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
  {
    // codes past the user range are offered to Binder's own handling first
    if (code > 16777215)
    {
      if (super.onTransact(code, data, reply, flags))
      {
        return true;
      }
    } else
    {
      // The caller must have written the matching interface token first, because enforceInterface
      // throws a SecurityException on a mismatch.
      data.enforceInterface(this.getInterfaceDescriptor());
    }
    // A high code that Binder does not handle still reaches dispatchTransaction, and it gets there
    // without the interface check.
    return this.dispatchTransaction(code, data, reply, flags);
  }
}
