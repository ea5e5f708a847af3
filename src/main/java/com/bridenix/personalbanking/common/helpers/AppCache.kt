/*
 * In-memory values shared between screens for the life of the process: a key/value map, the route
 * a deep link asked for and the user's last known location.
 */
package com.bridenix.personalbanking.common.helpers

import android.location.Location
import com.bridenix.personalbanking.common.builders.Router

object AppCache {
    @JvmStatic
    val data: HashMap<String, Any?> = HashMap()

    @JvmStatic
    var requestedRoute: Router? = null

    @JvmStatic
    @get:JvmName("getmUserCurrentLocation")
    @set:JvmName("setmUserCurrentLocation")
    var mUserCurrentLocation: Location? = null

    @JvmStatic
    fun addToAppCache(key: String, value: Any?) {
        data[key] = value
    }

    @JvmStatic
    fun getValueOfAppCache(key: String): Any? = data[key]

    @JvmStatic
    fun deleteCacheObject(key: String) {
        data.remove(key)
    }

    @JvmStatic
    fun clear() {
        data.clear()
        requestedRoute = null
    }
}
