/*
 * Where the app stands with its user (saved under FABSharedPref.KEY_APP_STATE): public (not
 * registered), activated (registered on this device) or authenticated (logged in).
 */
package com.bridenix.personalbanking.models

enum class AppState {
    PUBLIC,
    ACTIVATED,
    AUTHENTICATED
}
