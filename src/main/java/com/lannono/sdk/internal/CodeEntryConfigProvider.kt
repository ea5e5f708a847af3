/*
 * Builds the immutable CodeEntryConfig that drives a code-entry screen for passcode or OTP
 * challenges. createConfig is the single entry point. It copies the request metadata into a shared
 * builder and collects buttons to hide, then calls the subclass's configureBuilder to set length,
 * titles and entry type before constructing the config. Subclasses only supply string resources
 * and flags. The order matters because configureBuilder runs after the shared fields and may
 * replace the hidden-button list. pageIds stays null until createConfig runs, so getPageIds is
 * only meaningful from configureBuilder onward.
 */
package com.lannono.sdk.internal

import android.content.pm.ApplicationInfo
import androidx.annotation.StringRes
import com.lannono.arocontroller.authentication.model.MechanismMode
import com.lannono.sdk.authentication.ui.common.presentation.HideButton
import callsign.api.StringIds

abstract class CodeEntryConfigProvider internal constructor() {

    /**
     * Holds the metadata parameters of the last request, and is null until createConfig assigns
     * it.
     */
    private var pageIds: Map<String, String>? = null

    private val authMetadata = SdkComponents.getInstance().getAuthMetadata()

    /**
     * There is one builder per provider instance, so every createConfig call on that instance
     * mutates and reads the same builder state.
     */
    private val builder = ChallengeConfig.Builder()

    class NewPasscode : PasscodeConfigProvider() {

        override fun subtitleResId() = StringIds.newPasscodeSubtitle
        override fun titleResId() = StringIds.newPasscodeTitle
    }

    class ConfirmPasscode : PasscodeConfigProvider() {

        override fun subtitleResId() = StringIds.passcodeSubtitle
        override fun titleResId() = StringIds.confirmPasscodeTitle
        override fun messageResId() = StringIds.confirmPasscodeMessage
        override fun emphasizeMessage() = true
    }

    class EnterPasscode : PasscodeConfigProvider() {

        override fun subtitleResId() = StringIds.passcodeSubtitle
        override fun titleResId() = StringIds.enterPasscodeTitle
    }

    class VerifyPasscode : PasscodeConfigProvider() {

        override fun titleResId() = StringIds.enterPasscodeTitle
        override fun showForgotButton() = true
        override fun isVerification() = true
    }

    /**
     * Shared passcode setup, where subclasses override only the resource and flag hooks, whose
     * defaults are 0 or false.
     */
    open class PasscodeConfigProvider : CodeEntryConfigProvider() {

        private val channel = SdkComponents.getInstance().getSettings()

        /**
         * Unless the forgot button is wanted, the hidden list is replaced by just FORGOT,
         * discarding any buttons collected in createConfig; otherwise that list stays. Code length
         * comes from the passcode settings.
         */
        final override fun configureBuilder() {
            if (!showForgotButton()) {
                getBuilder().buttons = listOf(HideButton.FORGOT)
            }

            val entryBuilder = getBuilder()
            entryBuilder.enabled = true
            entryBuilder.withNameRes(channel.getPinLength()).run {
                level = titleResId()
                valueRes = subtitleResId()
                flagE = isVerification()
                flagD = emphasizeMessage()
            }

        }

        @StringRes protected open fun subtitleResId(): Int = 0
        @StringRes protected open fun titleResId(): Int = 0
        protected open fun isVerification() = false
        protected open fun showForgotButton() = false
        protected open fun emphasizeMessage() = false
    }

    open class OtpConfigProvider : CodeEntryConfigProvider() {

        companion object {
            init {
                SdkComponents.getInstance().getAuthMetadata()
            }
        }

        /**
         * Reads otpLength from the request parameters. For example, "8" yields 8, while a missing
         * key, a missing value or text such as "abc" falls back to 6.
         */
        private fun otpLength(): Int {
            getPageIds()?.let {
                if (it.containsKey("otpLength")) {
                    val nonNullValue = it["otpLength"]

                    TextChecks()
                    if (!TextChecks.isNullOrEmpty(nonNullValue)) {
                        try {
                            return Integer.parseInt(nonNullValue)
                        } catch (e: NumberFormatException) {
                            // ignore
                        }
                    }
                }
            }
            return 6 // default value is 6
        }
        /**
         * OTP entry always hides the forgot button, replacing the list built in createConfig.
         */
        final override fun configureBuilder() {
            val hideForgot = listOf(HideButton.FORGOT)

            getBuilder().withNameRes(otpLength()).run {
                flagA = true
                level = StringIds.otpTitle
                buttons = hideForgot
                valueRes = StringIds.otpSubtitle
            }
        }
    }

    protected abstract fun configureBuilder()

    @StringRes
    protected open fun messageResId(): Int = StringIds.defaultMessage

    internal fun getBuilder() = builder
    internal fun getPageIds() = pageIds

    internal fun createConfig(request: RequirementData, mfaEnabled: Boolean): ChallengeConfig = run {

        val authMetadataCloud = request.authenticatorRequirementData
        val hasAuthMetadata = authMetadataCloud != null
        val appInfo = ApplicationInfoHolder.applicationInfo
        // Assertions only apply to debuggable builds or when the application info is unknown
        if (appInfo == null || (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            if (!hasAuthMetadata) throw AssertionError("Required value is null")
        }

        val mode = authMetadataCloud!!.mechanismMode
        val authenticatorChallengeData = authMetadataCloud.challengeData
        pageIds = authMetadataCloud.additionalContext

        builder.apply {
            challengeData = authenticatorChallengeData
            flagB = mode == MechanismMode.PRIMARY_BEHAVIOUR
            flagC = mfaEnabled
            idRes = messageResId()
            val buttons = ArrayList<HideButton>()
            // Only the entry with id CS_HIDE_BUTTON_LIST contributes, and each nested displayValue
            // must match a HideButton name exactly; unmatched names are skipped.
            authenticatorChallengeData.forEach { data ->
                if ("CS_HIDE_BUTTON_LIST" == data.id) {
                    data.authenticatorChallengeData?.forEach {
                        try {
                            buttons.add(HideButton.valueOf(it.displayValue!!))
                        } catch (e: IllegalArgumentException) {
                            it.displayValue
                        }
                    }
                }
            }
            this.buttons = buttons
        }

        configureBuilder()

        // The length check runs after configureBuilder because only subclasses set codeLength; a
        // zero or negative length fails in debuggable builds.
        val hasCodeLength = builder.nameRes > 0
        val appInfoAfter = ApplicationInfoHolder.applicationInfo
        if (appInfoAfter == null || (appInfoAfter.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            if (!hasCodeLength) throw AssertionError("Required precondition is false")
        }

        with(builder) {
            ChallengeConfig(
                challengeData, level, valueRes, nameRes, enabled, flagA,
                flagB, flagC, flagD, buttons, idRes, flagE
            )
        }

    }
}
