/*
 * Operations a ground overlay exposes over Binder. They cover position, bounds, id, tag, z-index,
 * identity comparison, and setters for bearing, bounds, clickability, image, transparency,
 * visibility, width and z-index.
 */
package app.maps.delegate;

import android.os.IInterface;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import app.maps.wrapper.ObjectWrapper;

public interface GroundOverlayDelegate extends IInterface
{

  LatLng getPosition();

  String getId();

  ObjectWrapper getTag();

  int getZIndex();

  LatLngBounds getBounds();

  boolean isSameAs(GroundOverlayDelegate other);

  void setBearing(float bearing);

  void setBounds(LatLngBounds bounds);

  void setClickable(boolean clickable);

  /**
   * The image is passed as an ObjectWrapper handle rather than as a bitmap.
   */
  void setImage(ObjectWrapper image);

  void setPosition(LatLng position);

  void setTag(ObjectWrapper tag);

  void setTransparency(float transparency);

  void setVisible(boolean visible);

  void setWidth(float width);

  void setZIndex(float zIndex);
}
