/*
 * Stand-in for Firebase Dynamic Links' link data (firebase-dynamic-links is not served).
 */
package com.google.firebase.dynamiclinks;

public class PendingDynamicLinkData {
}
