/*
 * Sending side of a Binder interface: holds the remote binder and its descriptor. obtainRequest
 * starts a request with the interface token; transactForReply sends it, recycles it and hands back
 * the reply after its exception header (the caller recycles the reply); transactVoid sends it and
 * recycles both. A RemoteException is rethrown unchecked, since the delegates declare none.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface
{

  private final IBinder remote;
  private final String descriptor;

  protected RemoteProxy(IBinder remote, String descriptor)
  {
    this.remote = remote;
    this.descriptor = descriptor;
  }

  @Override
  public IBinder asBinder()
  {
    return this.remote;
  }

  protected final Parcel obtainRequest()
  {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken(this.descriptor);
    return data;
  }

  protected final Parcel transactForReply(int code, Parcel data)
  {
    Parcel reply = Parcel.obtain();
    try
    {
      this.remote.transact(code, data, reply, 0);
      reply.readException();
      return reply;
    } catch (RemoteException e)
    {
      reply.recycle();
      throw new RuntimeException(e);
    } catch (RuntimeException e)
    {
      reply.recycle();
      throw e;
    } finally
    {
      data.recycle();
    }
  }

  protected final void transactVoid(int code, Parcel data)
  {
    transactForReply(code, data).recycle();
  }
}
