/*
 * Contract for reading one indoor level's name, id and index, and comparing it with another.
 */
package app.maps.delegate;

import android.os.IInterface;

public interface IndoorLevelDelegate extends IInterface
{

  String getId();

  int getLevelIndex();

  String getName();

  boolean isSameAs(IndoorLevelDelegate other);
}
