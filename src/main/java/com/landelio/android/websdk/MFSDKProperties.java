/*
 * Holds the SDK's configuration, built with the nested Builder. The caller creates a Builder with
 * the domain and chains option methods, each of which records one value and returns the same
 * builder. build then passes the builder to the private constructor, which copies every field into
 * a new MFSDKProperties. The built object exposes values only through getters and flag methods and
 * has no setters. build runs no checks, so validate must be called afterwards to reject a bad
 * domain, blank bot entries, an empty workspace id, or missing keys, signatures or pins for
 * features that were switched on.
 */
package com.landelio.android.websdk;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import u4.m_2;

public class MFSDKProperties {

    private final static String TAG = "MFSDKProperties";
    public final static int CHAT_ACTIVITY_REQUEST_CODE = 9898;
    public final static String EXTRA_MFSEARCHRESPONSEMODEL = "extra_mfsearchresponsemodel";
    public final static String EXTRA_SSL_REQUESTCODE = "extra_ssl_requestcode";
    public final static String EXTRA_SSL_RESULT = "extra_ssl_result";
    /**
     * These two languages are the Builder's starting values and stay in effect unless
     * setTextToSpeechLanguage or setSpeechToTextLanguage is called.
     */
    public final static String DEFAULT_TEXT_TO_SPEECH_LANGUAGE = "en";
    public final static String DEFAULT_SPEECH_TO_TEXT_LANGUAGE = "en-IN";

    /**
     * The initial values on these outer fields, such as false or "", are always overwritten by the
     * constructor. The defaults that actually take effect are the ones on the Builder fields.
     */
    private String domain;
    /**
     * Maps bot id to bot name. When built through Builder this is never null, because the builder
     * starts with an empty HashMap.
     */
    private HashMap<String, String> botMap;
    private String workspaceId;
    private MFSDKMessagingHandler mfSDKMessagingHandler;
    private boolean enableSSL;
    private boolean allowAllCertificate = false;
    private boolean checkAPKTampering;
    private String apkSignature;
    private String[] sslPins = new String[]{};
    private boolean disableScreenShot;
    private boolean enableRootedDeviceCheck;
    private String speechAPIKey;
    private String speechToTextLanguage;
    private String textToSpeechLanguage;
    private boolean enableAnalytics;
    private String analyticsProvider = "";
    private String analyticsId = "";
    private String appVersion = "";
    private ArrayList<String> analyticsCrossDomains = new ArrayList<>();
    private boolean showNativeHeader = false;
    private boolean enableSafetyNet = false;
    private String safetyNetApiKey;
    private boolean showExitDialog;
    private boolean enableScheduledBackgroundRefresh;
    private String fileProviderAuthority;
    private boolean isHistoryMessageEnable = false;
    private boolean isDeleteMessageOnNewSession = true;
    /**
     * Neither history count is range-checked anywhere in this class, so zero or negative values
     * pass through validate unchanged.
     */
    private int historyMessageInitCount = 5;
    private int historyMessageLoadMoreCount = 10;
    private String clientCertificateFileName = null;
    private String clientCertificatePassword = null;
    private boolean isShowCustomProgressBar = false;
    private boolean disableSDKLoadingPopup = false;
    private boolean disableAccessibility = false;

    /**
     * Copies every field by reference, not by value. The bot map, the cross-domain list and the
     * pin array are shared with the builder, so a later addBot on the same builder also shows up
     * in an instance already built from it. No validation happens here.
     */
    private MFSDKProperties(Builder builder) {
        this.domain = builder.domain;
        this.botMap = builder.botIdNameMap;
        this.workspaceId = builder.workspaceId;
        this.mfSDKMessagingHandler = builder.mfSDKMessagingHandler;
        this.enableSSL = builder.enableSSL;
        this.allowAllCertificate = builder.allowAllCertificate;
        this.checkAPKTampering = builder.checkAPKTampering;
        this.apkSignature = builder.apkSignature;
        this.sslPins = builder.sslPins;
        this.disableScreenShot = builder.disableScreenShot;
        this.enableRootedDeviceCheck = builder.enableRootedDeviceCheck;
        this.speechAPIKey = builder.speechAPIKey;
        this.speechToTextLanguage = builder.speechToTextLanguage;
        this.textToSpeechLanguage = builder.textToSpeechLanguage;
        this.enableAnalytics = builder.enableAnalytics;
        this.analyticsProvider = builder.analyticsProvider;
        this.analyticsId = builder.analyticsId;
        this.analyticsCrossDomains = builder.analyticsCrossDomains;
        this.appVersion = builder.appVersion;
        this.showNativeHeader = builder.showNativeHeader;
        this.enableSafetyNet = builder.enableSafetyNet;
        this.safetyNetApiKey = builder.safetyNetApiKey;
        this.showExitDialog = builder.showExitDialog;
        this.enableScheduledBackgroundRefresh = builder.enableScheduledBackgroundRefresh;
        this.fileProviderAuthority = builder.fileProviderAuthority;
        this.isHistoryMessageEnable = builder.isHistoryMessageEnable;
        this.isDeleteMessageOnNewSession = builder.isDeleteMessageOnNewSession;
        this.historyMessageInitCount = builder.historyMessageInitCount;
        this.historyMessageLoadMoreCount = builder.historyMessageLoadMoreCount;
        this.clientCertificateFileName = builder.clientCertificateFileName;
        this.clientCertificatePassword = builder.clientCertificatePassword;
        this.isShowCustomProgressBar = builder.isShowCustomProgressBar;
        this.disableSDKLoadingPopup = builder.disableSDKLoadingPopup;
        this.disableAccessibility = builder.disableAccessibility;
    }


    /**
     * Returns the stored list itself, so changes made through it are seen by every holder of this
     * instance.
     */
    public ArrayList<String> getAnalyticsCrossDomains() {
        return analyticsCrossDomains;
    }

    public String getAnalyticsId() {
        return analyticsId;
    }

    public String getAnalyticsProvider() {
        return analyticsProvider;
    }

    /**
     * Null when checkAPKTampering was never called on the builder.
     */
    @Nullable
    public String getApkSignature() {
        return apkSignature;
    }

    public String getAppVersion() {
        return appVersion;
    }

    @Nullable
    public String getBotName(String botId) {
        // Returns null for an id that was never added, as HashMap.get does. A repeated id holds
        // only the last name given to addBot.
        return botMap.get(botId);
    }

    public String getClientCertificateFileName() {
        return clientCertificateFileName;
    }

    public String getClientCertificatePassword() {
        return clientCertificatePassword;
    }

    /**
     * Marked non-null, but the constructor stores whatever string the Builder received. Only a
     * successful validate shows that it is non-empty and contains no spaces.
     */
    @NonNull
    public String getDomain() {
        return domain;
    }

    public String getFileProviderAuthority() {
        return fileProviderAuthority;
    }

    public int getHistoryMessageInitCount() {
        return historyMessageInitCount;
    }

    public int getHistoryMessageLoadMoreCount() {
        return historyMessageLoadMoreCount;
    }

    @Nullable
    public MFSDKMessagingHandler getMfSDKMessagingHandler() {
        return mfSDKMessagingHandler;
    }

    public String getSafetyNetApiKey() {
        return safetyNetApiKey;
    }

    @Nullable
    public String getSpeechAPIKey() {
        return speechAPIKey;
    }

    public String getSpeechToTextLanguage() {
        return speechToTextLanguage;
    }

    /**
     * Empty by default, otherwise exactly the array last passed to enableSSL.
     */
    @Nullable
    public String[] getSslPins() {
        return sslPins;
    }

    public String getTextToSpeechLanguage() {
        return textToSpeechLanguage;
    }

    public String getWorkspaceId() {
        return workspaceId;
    }

    public boolean isDeleteMessageOnNewSession() {
        return isDeleteMessageOnNewSession;
    }

    public boolean isDisableScreenShot() {
        return disableScreenShot;
    }

    public boolean isEnableAnalytics() {
        return enableAnalytics;
    }

    public boolean isEnableRootedDeviceCheck() {
        return enableRootedDeviceCheck;
    }

    public boolean isEnableSSL() {
        return enableSSL;
    }

    public boolean isEnableSafetyNet() {
        return enableSafetyNet;
    }

    public boolean isEnableScheduledBackgroundRefresh() {
        return enableScheduledBackgroundRefresh;
    }

    public boolean isHistoryMessageEnable() {
        return isHistoryMessageEnable;
    }

    public boolean isShowCustomProgressBar() {
        return isShowCustomProgressBar;
    }

    public boolean shouldAllowAllCertificate() {
        return allowAllCertificate;
    }

    public boolean shouldCheckAPKTampering() {
        return checkAPKTampering;
    }


    public boolean shouldShowExitDialog() {
        return showExitDialog;
    }

    public boolean shouldShowNativeHeader() {
        return showNativeHeader;
    }

    public boolean disableAccessibility() {
        return disableAccessibility;
    }

    /**
     * VALIDATE THE REQUESTED PARAMS FOR NOT TO BE EMPTY
     */
    public void validate() throws InvalidPropertyException {
        //SHOULD NOT CONTAIN ANY SPACES IN THE URL START, MIDDLE AND END. REQUIRED...
        if (TextUtils.isEmpty(domain) || domain.contains(" ")) {
            throw new InvalidPropertyException("MFSDK1");
        }
        // Any exception raised while parsing is reported with the same MFSDK1 code as an empty or
        // spaced domain.
        try {
            Uri.parse(domain);
        } catch (Exception e) {
            throw new InvalidPropertyException("MFSDK1");
        }
        // Every bot entry is checked. An empty id throws MFSDK2, and an empty name throws MFSDK3
        // only once its id is non-empty. If no bots were added the map is empty and the loop
        // passes.
        for (Map.Entry<String, String> map : botMap.entrySet()) {
            if (TextUtils.isEmpty(map.getKey())) {
                throw new InvalidPropertyException("MFSDK2");
            } else if (TextUtils.isEmpty(map.getValue())) {
                throw new InvalidPropertyException("MFSDK3");
            }
        }
        // Only an explicitly empty id fails. Null (never set) passes, "" throws MFSDK13, and " "
        // passes because isEmpty does not trim.
        if (workspaceId != null && workspaceId.isEmpty()) {
            throw new InvalidPropertyException("MFSDK13");
        }
        // The key is required only while the flag is on. enableSafetyNet(false, null) passes, but
        // enableSafetyNet(true, "") throws MFSDK4.
        if (isEnableSafetyNet()) {
            if (TextUtils.isEmpty(getSafetyNetApiKey())) {
                throw new InvalidPropertyException("MFSDK4");
            }
        }
        // Same pattern as the SafetyNet check. The signature given to checkAPKTampering must be
        // non-empty only when the check flag is true, otherwise validate throws MFSDK5.
        if (shouldCheckAPKTampering()) {
            if (TextUtils.isEmpty(apkSignature)) {
                throw new InvalidPropertyException("MFSDK5");
            }
        }
        // Pins are checked only while SSL is on. An empty array and any pin without the sha256/
        // prefix both throw MFSDK6. For example, {"sha256/abc"} passes, while {"sha256/abc",
        // "abc"} fails on its second element.
        if (isEnableSSL()) {
            if (sslPins.length == 0) {
                throw new InvalidPropertyException("MFSDK6");
            } else {
                for (String cer : sslPins) {
                    if (!cer.startsWith("sha256/")) {
                        throw new InvalidPropertyException("MFSDK6");
                    }
                }
            }
        }
    }

    public boolean disableSDKLoadingPopup() {
        return disableSDKLoadingPopup;
    }


    /**
     * Holds options in mutable fields whose initial values are the effective defaults. Both speech
     * languages come from the outer constants, the history counts start at 5 and 10, and deleting
     * history on a new session starts on. Every option method overwrites its previous value,
     * except addBot, which adds to the map.
     */
    public static class Builder {
        private final String domain;
        private HashMap<String, String> botIdNameMap = new HashMap<>();
        private MFSDKMessagingHandler mfSDKMessagingHandler;
        private boolean enableSSL;
        private boolean allowAllCertificate = false;
        private boolean checkAPKTampering;
        private String apkSignature;
        private boolean disableScreenShot = false;
        private boolean enableRootedDeviceCheck = false;
        private String speechAPIKey;
        private String textToSpeechLanguage = DEFAULT_TEXT_TO_SPEECH_LANGUAGE;
        private String speechToTextLanguage = DEFAULT_SPEECH_TO_TEXT_LANGUAGE;
        private boolean enableAnalytics;
        private String analyticsProvider = "";
        private String analyticsId = "";
        private ArrayList<String> analyticsCrossDomains = new ArrayList<>();
        private String workspaceId;
        private String appVersion = "";
        private boolean showNativeHeader = false;
        private boolean enableSafetyNet = false;
        private boolean enableScheduledBackgroundRefresh = false;
        private String safetyNetApiKey;
        private boolean showExitDialog = false;
        private String fileProviderAuthority;
        private boolean isHistoryMessageEnable = false;
        private boolean isDeleteMessageOnNewSession = true;
        private int historyMessageInitCount = 5;
        private int historyMessageLoadMoreCount = 10;
        private String[] sslPins = new String[]{};
        private String clientCertificateFileName = null;
        private String clientCertificatePassword = null;
        private boolean isShowCustomProgressBar = false;
        private boolean disableSDKLoadingPopup = false;
        private boolean disableAccessibility = false;

        /**
         * @param domain : MFSDK URL
         */
        public Builder(String domain) {
            // Stores the domain exactly as given. Nothing about it is checked until validate runs
            // on the built object.
            this.domain = domain;
        }

        /**
         * @param botName any specific name  for bot You want to add
         * @param botId   MFSDK BOT ID
         */
        public Builder addBot(@NonNull String botId, @NonNull String botName)
        {
            // Each argument is passed through m_2.k with its own message, and the results are cast
            // to String and used as key and value. Adding the same bot id twice keeps only the
            // last name, because HashMap.put replaces the old value.
            botIdNameMap.put((String) m_2.k(botId,
                    "Error: Bot id can't be null!"), (String) m_2.k(botName,
                    "Error: Bot name can't be null!"));
            return this;
        }

        /**
         * @param clientCertificateFileName : Filename of client certificate
         * @param clientCertificatePassword : Client Certificate's password
         */
        public Builder addClientCertificate(@NonNull String clientCertificateFileName, @NonNull String clientCertificatePassword) {
            m_2.k(clientCertificateFileName, "Error: Filename can not be null");
            m_2.k(clientCertificateFileName, "Error: Password can not be null");
            // The file name and password are stored as a pair, and validate checks neither of
            // them.
            this.clientCertificateFileName = clientCertificateFileName;
            this.clientCertificatePassword = clientCertificatePassword;
            return this;
        }

        /**
         * @param allow TO avoid invalid certificate authority error
         */
        public Builder allowAllCertificate(boolean allow) {
            this.allowAllCertificate = allow;
            return this;
        }

        /**
         * @return the configured properties
         */
        public MFSDKProperties build() {
            // Does not call validate, so a caller who skips validate receives an instance holding
            // whatever was set. Each call creates a new instance that shares this builder's map,
            // list and pin array.
            return new MFSDKProperties(this);
        }

        /**
         * @param check             TO PREVENT APK TAMPERING
         * @param applicationSHA256 EXPECTED SIGNATURE OF THE ORIGINAL APPLICATION
         */
        public Builder checkAPKTampering(boolean check, String applicationSHA256) {
            // The flag and the signature are always set together. validate requires the signature
            // only when the flag is true.
            this.checkAPKTampering = check;
            this.apkSignature = applicationSHA256;
            return this;
        }

        public Builder deleteHistoryMessageOnNewSession(boolean shouldDelete) {
            this.isDeleteMessageOnNewSession = shouldDelete;
            return this;
        }

        public Builder disableAccessibility(boolean disable) {
            this.disableAccessibility = disable;
            return this;
        }

        public Builder disableSDKLoadingPopup(boolean shouldDisable) {
            this.disableSDKLoadingPopup = shouldDisable;
            return this;
        }

        /**
         * @param disable TO DISABLE SCREEN SHOT
         */
        public Builder disableScreenShot(boolean disable) {
            this.disableScreenShot = disable;
            return this;
        }

        /**
         * @param enable TO ENABLE ANALYTICS
         */
        public Builder enableAnalytics(boolean enable) {
            this.enableAnalytics = enable;
            return this;
        }

        public Builder enableCustomProgressbar(boolean setCustomProgressBar) {
            this.isShowCustomProgressBar = setCustomProgressBar;
            return this;
        }

        public Builder enableHistoryMessages(boolean shouldEnable) {
            this.isHistoryMessageEnable = shouldEnable;
            return this;
        }

        /**
         * @param enable TO PREVENT ROOTED DEVICE
         */
        public Builder enableRootedDeviceCheck(boolean enable) {
            this.enableRootedDeviceCheck = enable;
            return this;
        }

        /**
         * @param strings sslPins
         */
        public Builder enableSSL(boolean enableSSL, String[] strings) {
            // Replaces the pin array entirely. With enableSSL true, validate requires at least one
            // pin, and every pin must start with sha256/.
            this.enableSSL = enableSSL;
            this.sslPins = strings;
            return this;
        }

        /**
         * @param enable    TO ENABLE SAFETYNET CHECK
         * @param apikeyHas API KEY FOR SAFETY NET CHECK
         */
        public Builder enableSafetyNet(boolean enable, String apikeyHas) {
            // The flag and the key are set together. validate requires a non-empty key only when
            // the flag is true.
            this.enableSafetyNet = enable;
            this.safetyNetApiKey = apikeyHas;
            return this;
        }

        public Builder enableScheduledBackgroundRefresh(boolean enableScheduledBackgroundRefresh) {
            this.enableScheduledBackgroundRefresh = enableScheduledBackgroundRefresh;
            return this;
        }

        public Builder setAnalyticsCrossDomains(ArrayList<String> analyticsCrossDomains) {
            // Keeps the caller's list reference itself, in place of the builder's default empty
            // list.
            this.analyticsCrossDomains = analyticsCrossDomains;
            return this;
        }

        /**
         * @param analyticsId analytics id
         */
        public Builder setAnalyticsId(String analyticsId) {
            this.analyticsId = analyticsId;
            return this;
        }

        /**
         * @param provider analytics provider
         */
        public Builder setAnalyticsProvider(String provider) {
            this.analyticsProvider = provider;
            return this;
        }

        /**
         * @param appVersion application version
         */
        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setFileProviderAuthority(String fileProviderAuthority) {
            this.fileProviderAuthority = fileProviderAuthority;
            return this;
        }

        /**
         * No bounds check is made, so the value reaches getHistoryMessageInitCount unchanged.
         */
        public Builder setHistoryMessageInitCount(int count) {
            this.historyMessageInitCount = count;
            return this;
        }

        /**
         * As with the init count, no bounds check is made.
         */
        public Builder setHistoryMessageLoadMoreCount(int count) {
            this.historyMessageLoadMoreCount = count;
            return this;
        }

        /**
         * @param callback :: handler for SDK messaging callbacks
         */
        public Builder setMFSDKMessagingHandler(MFSDKMessagingHandler callback) {
            this.mfSDKMessagingHandler = callback;
            return this;
        }

        /**
         * @param speechAPIKey - API KEY for speech operation
         */
        public Builder setSpeechAPIKey(String speechAPIKey) {
            this.speechAPIKey = speechAPIKey;
            return this;
        }

        /**
         * @param locale :: SPEECH TO TEXT LANGUAGE
         */
        @Deprecated
        public Builder setSpeechToTextLanguage(String locale) {
            // Replaces DEFAULT_SPEECH_TO_TEXT_LANGUAGE for this builder. The locale is not checked
            // by validate.
            this.speechToTextLanguage = locale;
            return this;
        }

        @Deprecated
        public Builder setTextToSpeechLanguage(String locale) {
            this.textToSpeechLanguage = locale;
            return this;
        }

        public Builder setWorkspaceId(String workspaceId) {
            // Leaving this unset keeps null, which validate accepts. Setting "" makes validate
            // throw MFSDK13.
            this.workspaceId = workspaceId;
            return this;
        }

        public Builder showExitDialog(boolean show) {
            this.showExitDialog = show;
            return this;
        }

        /**
         * @param showNativeHeader :: True to show native action bar otherwise false
         */
        public Builder showNativeHeader(boolean showNativeHeader) {
            this.showNativeHeader = showNativeHeader;
            return this;
        }

    }
}
