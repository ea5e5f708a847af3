/*
 * Retrofit declaration of a GET to mo/v1/service-discovery/ that sends sdn, bundleId and os as
 * query parameters, marks the call with a service-discovery header and returns the
 * ServiceConfiguration response in o_2.
 */
package com.lannono.sdk.internal;

import ia.o_2;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface ServiceDiscoveryApi {
    @Headers({
            "",
            "SERVICE_DISCOVERY_REQUEST: True"
    })
    @GET("mo/v1/service-discovery/")
    o_2<Response<ServiceConfiguration>> fetchServiceDiscovery(@Query("sdn") String sdn,
                                                                   @Query("bundleId") String bundleId,
                                                                   @Query("os") String os);
}
