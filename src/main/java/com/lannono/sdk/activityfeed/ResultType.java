/*
 * The result of an activity feed entry. The values the server sends are not named anywhere in the sources, so none is listed.
 */
package com.lannono.sdk.activityfeed;

public enum ResultType {
}
