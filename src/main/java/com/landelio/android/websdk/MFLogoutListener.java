package com.landelio.android.websdk;

/**
 * Told when the chatbot logs the user out; logoutType is 1001, 1002 or 1003.
 */
public interface MFLogoutListener {
    void onLogout(int logoutType);
}
