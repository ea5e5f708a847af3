/*
 * Holds the settings for one authentication challenge (string resource ids, a level, an enabled
 * switch, five flags, optional HideButton entries and the challenge data) and carries them between
 * Android components as a Parcelable. Instances come from the internal constructor or are rebuilt
 * by CREATOR from a Parcel filled by writeToParcel, so the read and write sequences must stay
 * aligned field for field. The nested Builder starts from zero, false and null defaults, and its
 * withNameRes rejects a non-positive name id with an AssertionError unless ApplicationInfoHolder supplies
 * info whose flag bit is clear.
 */
package com.lannono.sdk.internal

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import com.lannono.arocontroller.authentication.model.AuthenticatorChallengeData
import com.lannono.sdk.authentication.ui.common.presentation.HideButton

open class ChallengeConfig : Parcelable {
    private val challengeData: List<AuthenticatorChallengeData>
    @StringRes
    val nameRes: Int
    @StringRes
    val valueRes: Int
    val level: Int
    val enabled: Boolean
    val flagA: Boolean
    private val flagB: Boolean
    val flagC: Boolean
    val flagD: Boolean
    val flagE: Boolean
    val buttons: List<HideButton>?
    @StringRes
    val idRes: Int

    @VisibleForTesting
    internal constructor(
        challengeData: List<AuthenticatorChallengeData>,
        @StringRes nameRes: Int,
        @StringRes valueRes: Int,
        level: Int,
        enabled: Boolean,
        flagA: Boolean,
        flagB: Boolean,
        flagC: Boolean,
        flagD: Boolean,
        buttons: List<HideButton>?,
        @StringRes idRes: Int,
        flagE: Boolean
    ) {
        // Copies the caller's list into a new ArrayList, so later changes to the passed list do
        // not alter this config.
        this.challengeData = ArrayList(challengeData)
        this.nameRes = nameRes
        this.valueRes = valueRes
        this.level = level
        this.enabled = enabled
        this.flagA = flagA
        this.flagB = flagB
        this.flagC = flagC
        this.flagD = flagD
        this.buttons = buttons
        this.idRes = idRes
        this.flagE = flagE
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. flagE comes before buttons here
     * even though the internal constructor takes it last, so moving either read without the
     * matching write shifts every later value.
     */
    protected constructor(parcel: Parcel) {
        val challengeData = ArrayList<AuthenticatorChallengeData>()
        parcel.readTypedList(challengeData, AuthenticatorChallengeData.CREATOR)
        this.challengeData = challengeData
        nameRes = parcel.readInt()
        valueRes = parcel.readInt()
        level = parcel.readInt()
        // Booleans travel as ints: any non-zero value reads as true, and writeToParcel only ever
        // writes 1 or 0.
        enabled = parcel.readInt() != 0
        flagA = parcel.readInt() != 0
        flagB = parcel.readInt() != 0
        flagC = parcel.readInt() != 0
        flagD = parcel.readInt() != 0
        flagE = parcel.readInt() != 0
        // buttons is always non-null after unparceling, because a fresh list is created here and
        // then filled by readList.
        val buttons = ArrayList<HideButton>()
        parcel.readList(buttons, HideButton::class.java.classLoader)
        this.buttons = buttons
        idRes = parcel.readInt()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(challengeData)
        dest.writeInt(nameRes)
        dest.writeInt(valueRes)
        dest.writeInt(level)
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeInt(if (flagA) 1 else 0)
        dest.writeInt(if (flagB) 1 else 0)
        dest.writeInt(if (flagC) 1 else 0)
        dest.writeInt(if (flagD) 1 else 0)
        dest.writeInt(if (flagE) 1 else 0)
        dest.writeList(buttons)
        dest.writeInt(idRes)
    }

    class Builder {
        internal var challengeData: List<AuthenticatorChallengeData> = ArrayList()
        @StringRes
        internal var level: Int = 0
        internal var nameRes: Int = 0
        @StringRes
        internal var valueRes: Int = 0
        @StringRes
        internal var idRes: Int = 0
        internal var enabled: Boolean = false
        internal var flagA: Boolean = false
        internal var flagB: Boolean = false
        internal var flagC: Boolean = false
        internal var flagD: Boolean = false
        internal var flagE: Boolean = false
        internal var buttons: List<HideButton>? = null

        /**
         * Example: with ApplicationInfoHolder.applicationInfo null, withNameRes(0) throws AssertionError.
         * When the info is present and its flags lack bit 2, the same 0 is stored unchanged.
         */
        internal fun withNameRes(nameRes: Int): Builder {
            val hasResourceId = (nameRes > 0)
            val applicationInfo = ApplicationInfoHolder.applicationInfo
            // The precondition is only enforced on debuggable builds
            if (applicationInfo != null && (applicationInfo.flags and 2) == 0) {
                this.nameRes = nameRes
                return this
            }

            if (!hasResourceId) {
                throw AssertionError("Required precondition is false")
            }
            this.nameRes = nameRes
            return this
        }
    }

    /**
     * Entry point Parcelable.Creator uses to rebuild instances; newArray only sizes an array of
     * nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<ChallengeConfig> {
        override fun createFromParcel(parcel: Parcel): ChallengeConfig {
            return ChallengeConfig(parcel)
        }

        override fun newArray(size: Int): Array<ChallengeConfig?> {
            return arrayOfNulls(size)
        }
    }
}
