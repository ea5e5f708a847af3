/*
 * Client-side proxy that sends a bitmap across Binder and returns the remote handle it gets back,
 * wrapped as an ObjectWrapper.
 */
package app.maps.delegate;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;

import app.maps.wrapper.ObjectWrapper;

public final class BitmapDescriptorFactoryProxy extends RemoteProxy implements BitmapDescriptorFactoryDelegate
{

  BitmapDescriptorFactoryProxy(IBinder binder)
  {
    super(binder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
  }

  @Override
  public final ObjectWrapper fromBitmap(Bitmap bitmap)
  {
    Parcel parcel = this.obtainRequest();
    ParcelHelper.writeParcelable(parcel, bitmap);
    // Code 6 must match the remote dispatch. The reply replaces the request reference, and it is
    // recycled only after the binder has been read from it.
    parcel = this.transactForReply(6, parcel);
    ObjectWrapper wrapper = ObjectWrapper.ObjectWrapperStub.asInterface(parcel.readStrongBinder());
    parcel.recycle();
    return wrapper;
  }
}
