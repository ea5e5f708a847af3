/*
 * Client-side proxy for a single indoor level. Name, id and level index are fetched under codes 1,
 * 2 and 5. isSameAs sends the other level's binder under code 4 and reads back a boolean.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.Parcel;

public final class IndoorLevelProxy extends RemoteProxy implements IndoorLevelDelegate
{

  IndoorLevelProxy(IBinder binder)
  {
    super(binder, "com.google.android.gms.maps.model.internal.IIndoorLevelDelegate");
  }

  @Override
  public final String getId() {
    Parcel reply = this.transactForReply(2, this.obtainRequest());
    String id = reply.readString();
    reply.recycle();
    return id;
  }

  @Override
  public final int getLevelIndex() {
    // The index is read before recycle, as in every getter here, since the parcel must not be used
    // once it is returned to the pool.
    Parcel reply = this.transactForReply(5, this.obtainRequest());
    int index = reply.readInt();
    reply.recycle();
    return index;
  }

  @Override
  public final String getName() {
    Parcel reply = this.transactForReply(1, this.obtainRequest());
    String name = reply.readString();
    reply.recycle();
    return name;
  }

  @Override
  public final boolean isSameAs(IndoorLevelDelegate other) {
    Parcel parcel = this.obtainRequest();
    ParcelHelper.writeStrongInterface(parcel, other);
    // The request reference is replaced by the reply, so only the reply is recycled in this
    // method.
    parcel = this.transactForReply(4, parcel);
    boolean same = ParcelHelper.readBoolean(parcel);
    parcel.recycle();
    return same;
  }
}
