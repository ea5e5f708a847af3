/*
 * Shared JSON null marker; putting it into a JSONObject keeps the key present.
 */
package com.ca.mobile.riskminder;

import org.json.JSONObject;

interface NullValueHolder {
    Object NULL_VALUE = JSONObject.NULL;
}
