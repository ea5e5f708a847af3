/*
 * Operations a circle exposes over Binder. They read its fill color, center, id, stroke pattern
 * and tag, compare it with another circle, and set its geometry, style, visibility and tag.
 */
package app.maps.delegate;

import android.os.IInterface;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import app.maps.wrapper.ObjectWrapper;

public interface CircleDelegate extends IInterface
{

  int getFillColor();

  LatLng getCenter();

  String getId();

  List getStrokePattern();

  ObjectWrapper getTag();

  boolean isSameAs(CircleDelegate other);

  void setCenter(LatLng center);

  void setClickable(boolean clickable);

  void setFillColor(int color);

  void setRadius(double radius);

  void setStrokeColor(int color);

  /**
   * The List is raw, but proxies write it with writeTypedList, so every element must be
   * Parcelable.
   */
  void setStrokePattern(List pattern);

  void setStrokeWidth(float width);

  void setTag(ObjectWrapper tag);

  void setVisible(boolean visible);

  void setZIndex(float zIndex);
}
