/*
 * Client-side proxy for a ground overlay, built like the other proxies: one request parcel per
 * call and a fixed transaction code, with getters reading the reply and then recycling it. It
 * covers position, bounds, bearing, width, image, transparency, visibility, clickability, z-index
 * and tag. The codes are separate from the circle's: getTag is 25 here but 24 on circles, so codes
 * cannot be copied between proxies.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import app.maps.wrapper.ObjectWrapper;

public final class GroundOverlayProxy extends RemoteProxy implements GroundOverlayDelegate
{

  GroundOverlayProxy(IBinder binder)
  {
    super(binder, "com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
  }

  @Override
  public final LatLng getPosition() {
    // The position is rebuilt with LatLng.CREATOR and read out before the reply is recycled.
    Parcel reply = this.transactForReply(4, this.obtainRequest());
    LatLng position = (LatLng)ParcelHelper.readParcelable(reply, LatLng.CREATOR);
    reply.recycle();
    return position;
  }

  @Override
  public final LatLngBounds getBounds() {
    Parcel reply = this.transactForReply(10, this.obtainRequest());
    LatLngBounds bounds = (LatLngBounds)ParcelHelper.readParcelable(reply, LatLngBounds.CREATOR);
    reply.recycle();
    return bounds;
  }

  @Override
  public final String getId() {
    Parcel reply = this.transactForReply(2, this.obtainRequest());
    String id = reply.readString();
    reply.recycle();
    return id;
  }

  @Override
  public final ObjectWrapper getTag() {
    // The tag binder is wrapped through ObjectWrapper's stub, so the caller holds a handle rather
    // than a local object.
    Parcel reply = this.transactForReply(25, this.obtainRequest());
    ObjectWrapper tag = ObjectWrapper.ObjectWrapperStub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return tag;
  }

  @Override
  public final int getZIndex() {
    Parcel reply = this.transactForReply(20, this.obtainRequest());
    int zIndex = reply.readInt();
    reply.recycle();
    return zIndex;
  }

  @Override
  public final boolean isSameAs(GroundOverlayDelegate other) {
    Parcel parcel = this.obtainRequest();
    ParcelHelper.writeStrongInterface(parcel, other);
    // The other overlay travels as its interface binder under code 19, and one boolean comes back.
    parcel = this.transactForReply(19, parcel);
    boolean same = ParcelHelper.readBoolean(parcel);
    parcel.recycle();
    return same;
  }

  @Override
  public final void setBearing(float bearing) {
    Parcel data = this.obtainRequest();
    data.writeFloat(bearing);
    // For example, setBearing(90f) writes a single float and sends it under code 11, with no reply
    // read.
    this.transactVoid(11, data);
  }

  @Override
  public final void setBounds(LatLngBounds bounds) {
    Parcel data = this.obtainRequest();
    ParcelHelper.writeParcelable(data, bounds);
    this.transactVoid(9, data);
  }

  @Override
  public final void setClickable(boolean clickable) {
    Parcel data = this.obtainRequest();
    ParcelHelper.writeBoolean(data, clickable);
    this.transactVoid(22, data);
  }

  @Override
  public final void setImage(ObjectWrapper image) {
    Parcel data = this.obtainRequest();
    // The image is sent as the wrapper's binder rather than as pixel data.
    ParcelHelper.writeStrongInterface(data, image);
    this.transactVoid(21, data);
  }

  @Override
  public final void setPosition(LatLng position) {
    Parcel data = this.obtainRequest();
    ParcelHelper.writeParcelable(data, position);
    this.transactVoid(3, data);
  }

  @Override
  public final void setTag(ObjectWrapper tag) {
    Parcel data = this.obtainRequest();
    ParcelHelper.writeStrongInterface(data, tag);
    this.transactVoid(24, data);
  }

  @Override
  public final void setTransparency(float transparency) {
    Parcel data = this.obtainRequest();
    data.writeFloat(transparency);
    // For example, setTransparency(0.5f) writes one float under code 17. No range check is made on
    // this side.
    this.transactVoid(17, data);
  }

  @Override
  public final void setVisible(boolean visible) {
    Parcel data = this.obtainRequest();
    ParcelHelper.writeBoolean(data, visible);
    this.transactVoid(15, data);
  }

  @Override
  public final void setWidth(float width) {
    Parcel data = this.obtainRequest();
    data.writeFloat(width);
    this.transactVoid(5, data);
  }

  @Override
  public final void setZIndex(float zIndex) {
    Parcel data = this.obtainRequest();
    data.writeFloat(zIndex);
    this.transactVoid(13, data);
  }
}
