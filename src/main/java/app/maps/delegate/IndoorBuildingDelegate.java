/*
 * Contract for reading a building's levels and its active level.
 */
package app.maps.delegate;

import android.os.IInterface;

import java.util.List;

public interface IndoorBuildingDelegate extends IInterface
{

  int getActiveLevelIndex();

  List getLevels();

  boolean isSameAs(IndoorBuildingDelegate other);
}
