/*
 * Parcel conventions of the Binder proxies: a Parcelable is preceded by 1 (or written as a lone 0
 * for null), an interface travels as its binder, a boolean as an int (non-zero is true).
 */
package app.maps.delegate;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper
{

  private ParcelHelper()
  {
  }

  public static void writeParcelable(Parcel parcel, Parcelable value)
  {
    if (value == null)
    {
      parcel.writeInt(0);
    } else
    {
      parcel.writeInt(1);
      value.writeToParcel(parcel, 0);
    }
  }

  public static Parcelable readParcelable(Parcel parcel, Parcelable.Creator creator)
  {
    return parcel.readInt() == 0 ? null : (Parcelable)creator.createFromParcel(parcel);
  }

  public static void writeStrongInterface(Parcel parcel, IInterface value)
  {
    parcel.writeStrongBinder(value == null ? null : value.asBinder());
  }

  public static void writeBoolean(Parcel parcel, boolean value)
  {
    parcel.writeInt(value ? 1 : 0);
  }

  public static boolean readBoolean(Parcel parcel)
  {
    return parcel.readInt() != 0;
  }
}
