/*
 * Single-method contract for turning a bitmap into a remote object handle.
 */
package app.maps.delegate;

import android.graphics.Bitmap;
import android.os.IInterface;

import app.maps.wrapper.ObjectWrapper;

public interface BitmapDescriptorFactoryDelegate extends IInterface
{

  ObjectWrapper fromBitmap(Bitmap bitmap);
}
