/*
 * Sends an authenticator requirement across an Android Parcel. writeToParcel writes the fields in
 * a fixed order, and CREATOR.createFromParcel reads them back in that same order, so the two must
 * change together. Enums are sent as their names. Each nullable enum, number or map gets an int
 * flag first: 0 means absent and 1 means present. Each map is written as its size, then key and
 * value strings.
 */
package com.lannono.sdk.internal

import android.os.Parcel
import android.os.Parcelable
import com.lannono.arocontroller.authentication.model.AuthenticatorChallengeData
import com.lannono.arocontroller.authentication.model.MechanismMode
import com.lannono.arocontroller.authentication.model.MechanismType

data class AuthenticatorRequirementData(
  val mechanismMode: MechanismMode,
  val challengeData: List<AuthenticatorChallengeData>,
  val classname: String? = null,
  val mechanismType: MechanismType? = null,
  val requestChallenge: String? = null,
  val lastBound: Long? = null,
  var additionalContext: Map<String, String>? = null,
  val additionalAttributes: Map<String, String>? = null
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
    writeString(mechanismMode.name)
    // The count comes before the elements so the reader knows how many parcelables to read; an
    // empty list writes only 0.
    writeInt(challengeData.size)
    challengeData.forEach { writeParcelable(it, flags) }
    writeString(classname)
    if (mechanismType == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeString(mechanismType.name)
    }
    writeString(requestChallenge)
    // A lastBound of 1500 writes 1 and then 1500L, while null writes only 0, so the reader must
    // check the flag before reading a long.
    if (lastBound == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeLong(lastBound)
    }
    // additionalContext is a var, so it is copied to a local, which lets the compiler smart-cast
    // it to non-null.
    val context = additionalContext
    if (context == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(context.size)
      context.entries.forEach {
        writeString(it.key)
        writeString(it.value)
      }
    }
    if (additionalAttributes == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(additionalAttributes.size)
      additionalAttributes.entries.forEach {
        writeString(it.key)
        writeString(it.value)
      }
    }
    // run returns its last expression, so this Unit keeps the expression body matching the Unit
    // return type of writeToParcel.
    Unit
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<AuthenticatorRequirementData> {
      override fun createFromParcel(parcel: Parcel) = parcel.run {
        // valueOf throws IllegalArgumentException if the name is not a MechanismMode constant, and
        // the cast throws if the string is null.
        val mechanismMode = MechanismMode.valueOf(readString() as String)
        val challengeData = mutableListOf<AuthenticatorChallengeData>().apply {
          repeat(readInt()) {
            val classloader = AuthenticatorRequirementData::class.java.classLoader
            val readParcelableResult = readParcelable<AuthenticatorChallengeData>(classloader) as AuthenticatorChallengeData
            add(readParcelableResult)
          }
        }
        val classname = readString()
        val mechanismType = if (readInt() == 0) null else MechanismType.valueOf(readString() as String)
        val requestChallenge = readString()
        val lastBound = if (readInt() == 0) null else readLong()
        val additionalContext = if (readInt() == 0) {
          null
        } else {
          val size = readInt()
          val entries = mutableMapOf<String, String>()
          // A null key or value read here fails the cast; a size of 0 gives an empty map, which is
          // not the same as the null flag case.
          repeat(size) { entries[readString() as String] = readString() as String }
          entries
        }
        val additionalAttributes = if (readInt() == 0) {
          null
        } else {
          val size = readInt()
          val entries = mutableMapOf<String, String>()
          repeat(size) { entries[readString() as String] = readString() as String }
          entries
        }
        AuthenticatorRequirementData(
          mechanismMode = mechanismMode,
          challengeData = challengeData,
          classname = classname,
          mechanismType = mechanismType,
          requestChallenge = requestChallenge,
          lastBound = lastBound,
          additionalContext = additionalContext,
          additionalAttributes = additionalAttributes
        )
      }

      override fun newArray(size: Int) = arrayOfNulls<AuthenticatorRequirementData?>(size)
    }
  }
}
