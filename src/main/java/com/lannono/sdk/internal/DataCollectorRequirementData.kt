/*
 * Sends data collector settings across a Parcel in this order: mode as its name, timeout,
 * accuracy, the collector type list, then an optional attribute map. createFromParcel must read
 * them in the same order. The map uses a 0 or 1 presence flag, then its size, then key and value
 * strings.
 */
package com.lannono.sdk.internal

import android.os.Parcel
import android.os.Parcelable
import com.lannono.datacollector.CollectionMode

data class DataCollectorRequirementData(
  val mode: CollectionMode = CollectionMode.POLICY_DRIVEN,
  val timeout: Long,
  val locationAccuracy: Int,
  val requirementsCollectorTypes: List<String>? = null,
  val additionalCollectorAttributes: Map<String, String>? = null
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.run {
      writeString(mode.name)
      writeLong(timeout)
      writeInt(locationAccuracy)
      // Parcel writes a null list as length -1, and createStringArrayList reads that back as null,
      // so this field needs no separate flag.
      writeStringList(requirementsCollectorTypes)
      if (additionalCollectorAttributes == null) {
        writeInt(0)
        // This return leaves writeToParcel itself, not only run, so any field added after the map
        // would be skipped whenever the map is null.
        return
      }
      writeInt(1)
      writeInt(additionalCollectorAttributes.size)
      additionalCollectorAttributes.entries.forEach {
        writeString(it.key)
        writeString(it.value)
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<DataCollectorRequirementData> {
      override fun createFromParcel(parcel: Parcel) = parcel.run {
        // Throws if the string is null or is not the name of a CollectionMode constant.
        val mode = CollectionMode.valueOf(readString() as String)
        val timeout = readLong()
        val locationAccuracy = readInt()
        val requirementsCollectorTypes = createStringArrayList()
        val additionalCollectorAttributes = if (readInt() == 0) {
          null
        } else {
          val size = readInt()
          val entries = mutableMapOf<String, String>()
          repeat(size) { entries[readString() as String] = readString() as String }
          entries
        }
        DataCollectorRequirementData(
          mode = mode,
          timeout = timeout,
          locationAccuracy = locationAccuracy,
          requirementsCollectorTypes = requirementsCollectorTypes,
          additionalCollectorAttributes = additionalCollectorAttributes
        )
      }

      override fun newArray(size: Int) = arrayOfNulls<DataCollectorRequirementData?>(size)
    }
  }
}
