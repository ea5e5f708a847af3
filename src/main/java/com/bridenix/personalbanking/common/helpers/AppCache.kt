/*
 * In-memory values shared between screens for the life of the process: a key/value map, the route
 * a deep link asked for, the user's last known location and the signed-in customer's details.
 */
package com.bridenix.personalbanking.common.helpers

import android.location.Location
import com.bridenix.personalbanking.common.builders.Router
import com.bridenix.personalbanking.models.customer.UserDetails

object AppCache {
    @JvmField
    val data: HashMap<String, Any?> = HashMap()

    /** The route a deep link asked for, to be opened once the user is in. */
    @JvmField
    var requestedRoute: Router? = null

    private var mUserCurrentLocation: Location? = null

    /** The signed-in customer's details; empty until they are set. */
    private var userDetails: UserDetails = UserDetails()

    @JvmStatic
    fun getUserDetails(): UserDetails = userDetails

    @JvmStatic
    fun setUserDetails(details: UserDetails?) {
        userDetails = details ?: UserDetails()
    }

    @JvmStatic
    fun getRequestedRoute(): Router? = requestedRoute

    @JvmStatic
    fun setRequestedRoute(route: Router?) {
        requestedRoute = route
    }

    @JvmStatic
    fun getmUserCurrentLocation(): Location? = mUserCurrentLocation

    @JvmStatic
    fun setmUserCurrentLocation(location: Location?) {
        mUserCurrentLocation = location
    }

    @JvmStatic
    fun addToAppCache(key: String, value: Any?) {
        data[key] = value
    }

    @JvmStatic
    fun getValueOfAppCache(key: String?): Any? = data[key]

    @JvmStatic
    fun deleteCacheObject(key: String?) {
        data.remove(key)
    }

    @JvmStatic
    fun clear() {
        data.clear()
        requestedRoute = null
        userDetails = UserDetails()
    }
}
