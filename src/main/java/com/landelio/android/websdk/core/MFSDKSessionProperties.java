/*
 * Holds per-session settings: user, permission and extra-data maps, message strings, an external
 * utterance, language and speech options, and an optional MFSDKHeader. Instances come either from
 * Builder, which supplies default language codes and a default speech provider before build passes
 * its fields across, or from a Parcel. In the Parcel case, writeToParcel and the Parcel
 * constructor must agree on field order. getHeader substitutes the shared default header when none
 * was set, and validate checks only a header that was set explicitly. There are no setters, so
 * values stay fixed after construction except for changes made inside the referenced maps or
 * header.
 */
package com.landelio.android.websdk.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.landelio.android.websdk.InvalidPropertyException;

import java.util.HashMap;

/**
 * MFSDKSessionProperties is responsible to contain the Session specific parameters like userInfo,Session ID.
 */
public class MFSDKSessionProperties implements Parcelable {

    /**
     * Default language code for input and output data.
     */
    private static final String DEFAULT_LANGUAGE_CODE = "en";

    /**
     * Default language code for speech to text feature.
     */
    private static final String DEFAULT_SPEECH_TO_TEXT_LANGUAGE = "en-IN";

    /**
     * Default language code for text to speech feature.
     */
    private static final String DEFAULT_TEXT_TO_SPEECH_LANGUAGE = "en";

    /**
     * Provider used when the builder's setSpeechProviderForVoice is never called: the first
     * SpeechProviderForVoice constant.
     */
    private static final SpeechProviderForVoice DEFAULT_SPEECH_PROVIDER = SpeechProviderForVoice.GOOGLE_SPEECH_PROVIDER;

    public static final String PAGE_CONTEXT_ID = "pageContextId";

    /**
     * Parcelable factory found by the framework under the name CREATOR; it delegates to the Parcel
     * constructor.
     */
    public static final Creator<MFSDKSessionProperties> CREATOR = new Creator<MFSDKSessionProperties>() {
        @Override
        public MFSDKSessionProperties createFromParcel(Parcel in) {
            return new MFSDKSessionProperties(in);
        }

        @Override
        public MFSDKSessionProperties[] newArray(int size) {
            return new MFSDKSessionProperties[size];
        }
    };

    private MFSDKHeader header;
    private String pageContextID;
    private HashMap<String, String> permissionInfo;
    private HashMap<String, String> userInfo;
    private HashMap<String, String> inDataExtraInformation;

    private String externalUtterance;
    private HashMap<String, String> staticMessages;
    private HashMap<String, String> encryptionErrorMeessages;
    private String webServiceErrorMessage;
    private String noInternetMessage;
    private boolean enableMultiLanguage;
    private boolean enableNativeVoiceOffline;
    private boolean disableUserInfoEncryption;
    private String languageCode;
    private String speechToTextLanguage;
    private String textToSpeechLanguage;
    private SpeechProviderForVoice speechProviderForVoice;

    /**
     * Reads fields in the same order writeToParcel writes them, and any mismatch shifts every
     * later value. Maps are read with HashMap's class loader, which is enough because their keys
     * and values are Strings.
     */
    protected MFSDKSessionProperties(Parcel in) {
        pageContextID = in.readString();
        userInfo = in.readHashMap(HashMap.class.getClassLoader());
        permissionInfo = in.readHashMap(HashMap.class.getClassLoader());
        externalUtterance = in.readString();
        staticMessages = in.readHashMap(HashMap.class.getClassLoader());
        noInternetMessage = in.readString();
        webServiceErrorMessage = in.readString();
        languageCode = in.readString();
        // Booleans travel as ints, 1 for true and 0 for false, and any non-zero value read back
        // counts as true.
        enableMultiLanguage = in.readInt() != 0;
        enableNativeVoiceOffline = in.readInt() != 0;
        disableUserInfoEncryption = in.readInt() != 0;
        speechToTextLanguage = in.readString();
        textToSpeechLanguage = in.readString();
        // A null header written by writeParcelable comes back as null here, and getHeader later
        // replaces it with the default.
        header = in.readParcelable(MFSDKHeader.class.getClassLoader());
        inDataExtraInformation = in.readHashMap(HashMap.class.getClassLoader());
        // The provider arrives as an ordinal, so 1 becomes ANDROID_SPEECH_PROVIDER.
        speechProviderForVoice = SpeechProviderForVoice.values()[in.readInt()];
        encryptionErrorMeessages = in.readHashMap(HashMap.class.getClassLoader());
    }

    /**
     * The only construction path from Builder. Each field is assigned directly, including the
     * defaults the builder set, so the maps and the header are the same objects the builder held,
     * not copies.
     */
    private MFSDKSessionProperties(Builder builder) {
        pageContextID = builder.pageContextID;
        userInfo = builder.userInfo;
        permissionInfo = builder.permissionInfo;
        externalUtterance = builder.externalUtterance;
        staticMessages = builder.staticMessages;
        encryptionErrorMeessages = builder.encryptionErrorMeessages;
        webServiceErrorMessage = builder.webServiceErrorMessage;
        noInternetMessage = builder.noInternetMessage;
        enableMultiLanguage = builder.enableMultiLanguage;
        enableNativeVoiceOffline = builder.enableNativeVoiceOffline;
        disableUserInfoEncryption = builder.disableUserInfoEncryption;
        languageCode = builder.languageCode;
        speechToTextLanguage = builder.speechToTextLanguage;
        textToSpeechLanguage = builder.textToSpeechLanguage;
        inDataExtraInformation = builder.inDataExtraInformation;
        header = builder.header;
        speechProviderForVoice = builder.speechProviderForVoice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getExternalUtterance() {
        return externalUtterance;
    }

    public HashMap<String, String> getEncryptionFailureAlertInfo() {
        return encryptionErrorMeessages;
    }

    /**
     * Never returns null. With no header set, it returns MFSDKHeader.DEFAULT_MFSDKHEADER, the same
     * shared instance every time.
     */
    public MFSDKHeader getHeader() {
        return header == null ? MFSDKHeader.DEFAULT_MFSDKHEADER : header;
    }

    public HashMap<String, String> getInDataExtraInformation() {
        return inDataExtraInformation;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getNoInternetMessage() {
        return noInternetMessage;
    }

    public String getPageContextID() {
        return pageContextID;
    }

    /**
     * Returns the map passed to Builder.setPermissionAlertInfo, which is kept in permissionInfo.
     */
    public HashMap<String, String> getPermissionAlertInfo() {
        return permissionInfo;
    }

    public SpeechProviderForVoice getSpeechProviderForVoice() {
        return speechProviderForVoice;
    }

    public String getSpeechToTextLanguage() {
        return speechToTextLanguage;
    }

    public HashMap<String, String> getStaticMessages() {
        return staticMessages;
    }

    public String getTextToSpeechLanguage() {
        return textToSpeechLanguage;
    }

    public HashMap<String, String> getUserInfo() {
        return userInfo;
    }

    public String getWebServiceErrorMessage() {
        return webServiceErrorMessage;
    }

    public boolean isDisableUserInfoEncryption() {
        return disableUserInfoEncryption;
    }

    public boolean isEnableMultiLanguage() {
        return enableMultiLanguage;
    }

    public boolean isEnableNativeVoiceOffline() {
        return enableNativeVoiceOffline;
    }

    /**
     * Checks the header field directly rather than getHeader(), so the default header is never
     * validated and a session without a header always passes. A header that was set must have a
     * non-empty, non-null title. new MFSDKHeader() keeps its title as "", so
     * Builder().setHeader(new MFSDKHeader()).build().validate() throws InvalidPropertyException
     * carrying the code string below.
     */
    public void validate() throws InvalidPropertyException {
        if (header != null) {
            if (TextUtils.isEmpty(header.getTitle()))
                throw new InvalidPropertyException("MFSSPR1");

        }
    }

    /**
     * Writes fields in the fixed order the Parcel constructor reads. Maps go through writeMap, and
     * the header goes through writeParcelable, which also handles a null header.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pageContextID);
        dest.writeMap(userInfo);
        dest.writeMap(permissionInfo);
        dest.writeString(externalUtterance);
        dest.writeMap(staticMessages);
        dest.writeString(noInternetMessage);
        dest.writeString(webServiceErrorMessage);
        dest.writeString(languageCode);
        dest.writeInt(enableMultiLanguage ? 1 : 0);
        dest.writeInt(enableNativeVoiceOffline ? 1 : 0);
        dest.writeInt(disableUserInfoEncryption ? 1 : 0);
        dest.writeString(speechToTextLanguage);
        dest.writeString(textToSpeechLanguage);
        dest.writeParcelable(header, flags);
        dest.writeMap(inDataExtraInformation);
        // Stores the provider's ordinal, so the first constant is written as 0 and the last as 2.
        dest.writeInt(speechProviderForVoice.ordinal());
        dest.writeMap(encryptionErrorMeessages);
    }

    /**
     * Key name constants, each equal to its own name.
     */
    public interface PermissionAlertInfo {
        String MFSDK_SPEECH_AUTH = "MFSDK_SPEECH_AUTH";
        String MFSDK_VOICE_AUTH = "MFSDK_VOICE_AUTH";
    }

    /**
     * Speech providers a session can select. They are parceled by ordinal, so the order of these
     * constants defines the numbers 0 to 2.
     */
    public enum SpeechProviderForVoice {
        GOOGLE_SPEECH_PROVIDER,
        ANDROID_SPEECH_PROVIDER,
        MICROSOFT_SPEECH_PROVIDER
    }

    /**
     * Builder class for creating {@link MFSDKSessionProperties} object
     */
    public static class Builder {

        private HashMap<String, String> userInfo;
        private HashMap<String, String> permissionInfo;
        private HashMap<String, String> staticMessages;
        private HashMap<String, String> encryptionErrorMeessages;
        private HashMap<String, String> inDataExtraInformation;
        private String externalUtterance;
        private String webServiceErrorMessage;
        private String noInternetMessage;
        private String pageContextID;
        private MFSDKHeader header;
        /**
         * Builder defaults: the language code and the text-to-speech language start as "en",
         * speech-to-text starts as "en-IN", and the provider starts as DEFAULT_SPEECH_PROVIDER.
         * Booleans start false and every other field starts null.
         */
        private String languageCode = DEFAULT_LANGUAGE_CODE;
        private String speechToTextLanguage = DEFAULT_SPEECH_TO_TEXT_LANGUAGE;
        private String textToSpeechLanguage = DEFAULT_TEXT_TO_SPEECH_LANGUAGE;
        private boolean enableMultiLanguage;
        private boolean enableNativeVoiceOffline;
        private boolean disableUserInfoEncryption;
        private SpeechProviderForVoice speechProviderForVoice = DEFAULT_SPEECH_PROVIDER;

        public Builder() {

        }

        /**
         * May be called more than once, and each call makes a new MFSDKSessionProperties that
         * shares the builder's current map and header objects. Nothing is validated here; callers
         * run validate() separately.
         */
        public MFSDKSessionProperties build() {
            return new MFSDKSessionProperties(this);
        }

        public Builder disableUserInfoEncryption(boolean disableUserInfoEncryption) {
            this.disableUserInfoEncryption = disableUserInfoEncryption;
            return this;
        }

        public Builder enableMultiLanguage(boolean enableMultiLanguage) {
            this.enableMultiLanguage = enableMultiLanguage;
            return this;
        }

        public Builder enableNativeVoiceOffline(boolean enableNativeVoiceOffline) {
            this.enableNativeVoiceOffline = enableNativeVoiceOffline;
            return this;
        }

        public Builder setEncryptionFailureAlertInfo(HashMap<String, String> encryptionErrorMeessages) {
            this.encryptionErrorMeessages = encryptionErrorMeessages;
            return this;
        }

        public Builder setExternalUtterance(String externalUtterance) {
            this.externalUtterance = externalUtterance;
            return this;
        }

        /**
         * Passing null leaves the session without a header of its own, so getHeader falls back to
         * the default and validate skips the title check.
         */
        public Builder setHeader(MFSDKHeader header) {
            this.header = header;
            return this;
        }

        public Builder setInDataExtraInformation(HashMap<String, String> inDataExtraInformation) {
            this.inDataExtraInformation = inDataExtraInformation;
            return this;
        }

        public Builder setLanguageCode(String languageCode) {
            this.languageCode = languageCode;
            return this;
        }

        public Builder setNoInternetMessage(String noInternetMessage) {
            this.noInternetMessage = noInternetMessage;
            return this;
        }

        public Builder setPageContextId(String pageContextID) {
            this.pageContextID = pageContextID;
            return this;
        }

        public Builder setPermissionAlertInfo(HashMap<String, String> permissionInfo) {
            this.permissionInfo = permissionInfo;
            return this;
        }

        public Builder setSpeechProviderForVoice(SpeechProviderForVoice speechProviderForVoice) {
            this.speechProviderForVoice = speechProviderForVoice;
            return this;
        }

        public Builder setSpeechToTextLanguage(String speechToTextLanguage) {
            this.speechToTextLanguage = speechToTextLanguage;
            return this;
        }

        public Builder setStaticMessages(HashMap<String, String> staticMessages) {
            this.staticMessages = staticMessages;
            return this;
        }

        public Builder setTextToSpeechLanguage(String textToSpeechLanguage) {
            this.textToSpeechLanguage = textToSpeechLanguage;
            return this;
        }

        public Builder setUserInfo(HashMap<String, String> userInfo) {
            this.userInfo = userInfo;
            return this;
        }

        public Builder setWebServiceErrorMessage(String webServiceErrorMessage) {
            this.webServiceErrorMessage = webServiceErrorMessage;
            return this;
        }

    }

    /**
     * Key name constants, each equal to its own name.
     */
    public interface UserInfo {
        String CUSTOMER_ID = "CUSTOMER_ID";
        String SESSION_ID = "SESSION_ID";
    }
}
