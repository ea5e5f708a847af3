/*
 * Client-side proxy for an indoor building. It asks for the active level index, the list of levels
 * and an identity comparison, each under a fixed transaction code, and recycles the reply after
 * reading it.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class IndoorBuildingProxy extends RemoteProxy implements IndoorBuildingDelegate
{

  IndoorBuildingProxy(IBinder binder)
  {
    super(binder, "com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate");
  }

  @Override
  public final int getActiveLevelIndex() {
    Parcel reply = this.transactForReply(6, this.obtainRequest());
    int index = reply.readInt();
    reply.recycle();
    return index;
  }

  @Override
  public final List getLevels() {
    Parcel reply = this.transactForReply(3, this.obtainRequest());
    // Levels arrive as raw IBinder objects, not delegates. Callers must wrap each one before
    // calling level methods on it.
    ArrayList<IBinder> levels = reply.createBinderArrayList();
    reply.recycle();
    return levels;
  }

  @Override
  public final boolean isSameAs(IndoorBuildingDelegate other) {
    Parcel parcel = this.obtainRequest();
    ParcelHelper.writeStrongInterface(parcel, other);
    // The other building is written as its binder, and the boolean read from the reply is the
    // result of code 5.
    parcel = this.transactForReply(5, parcel);
    boolean same = ParcelHelper.readBoolean(parcel);
    parcel.recycle();
    return same;
  }
}
