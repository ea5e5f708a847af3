/*
 * Client-side proxy for a map circle. Each method packs its arguments into a request parcel from
 * obtainRequest and sends it with a fixed transaction code. Getters read the answer from the reply
 * and then recycle it, while setters go through transactVoid and read nothing back. The numeric
 * codes are the whole wire contract, so each one must match what the remote side dispatches on.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.ArrayList;
import java.util.List;

import app.maps.wrapper.ObjectWrapper;

public final class CircleProxy extends RemoteProxy implements CircleDelegate
{

  CircleProxy(IBinder binder)
  {
    super(binder, "com.google.android.gms.maps.model.internal.ICircleDelegate");
  }

  @Override
  public final int getFillColor() {
    // The value is read before recycle, because a recycled parcel is back in the pool and must not
    // be touched again.
    Parcel reply = this.transactForReply(18, this.obtainRequest());
    int color = reply.readInt();
    reply.recycle();
    return color;
  }

  @Override
  public final LatLng getCenter() {
    Parcel reply = this.transactForReply(4, this.obtainRequest());
    LatLng center = (LatLng)ParcelHelper.readParcelable(reply, LatLng.CREATOR);
    reply.recycle();
    return center;
  }

  @Override
  public final String getId() {
    Parcel reply = this.transactForReply(2, this.obtainRequest());
    String id = reply.readString();
    reply.recycle();
    return id;
  }

  @Override
  public final List getStrokePattern() {
    Parcel reply = this.transactForReply(22, this.obtainRequest());
    // Elements are rebuilt through PatternItem.CREATOR, so the list holds PatternItem objects even
    // though the return type is a raw List.
    ArrayList pattern = reply.createTypedArrayList(PatternItem.CREATOR);
    reply.recycle();
    return pattern;
  }

  @Override
  public final ObjectWrapper getTag() {
    Parcel reply = this.transactForReply(24, this.obtainRequest());
    // The tag arrives as a strong binder and is turned into an ObjectWrapper through its stub's
    // asInterface.
    ObjectWrapper tag = ObjectWrapper.ObjectWrapperStub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return tag;
  }

  @Override
  public final boolean isSameAs(CircleDelegate other) {
    Parcel parcel = this.obtainRequest();
    // The other circle is written as an interface binder. The single boolean read back from code
    // 17 is the answer.
    ParcelHelper.writeStrongInterface(parcel, other);
    parcel = this.transactForReply(17, parcel);
    boolean same = ParcelHelper.readBoolean(parcel);
    parcel.recycle();
    return same;
  }

  @Override
  public final void setCenter(LatLng center) {
    Parcel data = this.obtainRequest();
    ParcelHelper.writeParcelable(data, center);
    this.transactVoid(3, data);
  }

  @Override
  public final void setClickable(boolean clickable) {
    Parcel data = this.obtainRequest();
    ParcelHelper.writeBoolean(data, clickable);
    this.transactVoid(19, data);
  }

  @Override
  public final void setFillColor(int color) {
    Parcel data = this.obtainRequest();
    // For example, setFillColor(0xFF00FF00) sends one int under code 9, while getFillColor asks
    // with code 18. Setter and getter codes differ, so neither can be worked out from the other.
    data.writeInt(color);
    this.transactVoid(9, data);
  }

  @Override
  public final void setRadius(double radius) {
    Parcel data = this.obtainRequest();
    data.writeDouble(radius);
    this.transactVoid(5, data);
  }

  @Override
  public final void setStrokeColor(int color) {
    Parcel data = this.obtainRequest();
    data.writeInt(color);
    this.transactVoid(11, data);
  }

  @Override
  public final void setStrokePattern(List pattern) {
    Parcel data = this.obtainRequest();
    // The list is written element by element in the typed-list format that getStrokePattern reads
    // back with createTypedArrayList.
    data.writeTypedList(pattern);
    this.transactVoid(21, data);
  }

  @Override
  public final void setStrokeWidth(float width) {
    Parcel data = this.obtainRequest();
    data.writeFloat(width);
    this.transactVoid(7, data);
  }

  @Override
  public final void setTag(ObjectWrapper tag) {
    Parcel data = this.obtainRequest();
    ParcelHelper.writeStrongInterface(data, tag);
    this.transactVoid(23, data);
  }

  @Override
  public final void setVisible(boolean visible) {
    Parcel data = this.obtainRequest();
    ParcelHelper.writeBoolean(data, visible);
    this.transactVoid(15, data);
  }

  @Override
  public final void setZIndex(float zIndex) {
    Parcel data = this.obtainRequest();
    data.writeFloat(zIndex);
    this.transactVoid(13, data);
  }
}
