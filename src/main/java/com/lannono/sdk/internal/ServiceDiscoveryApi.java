package com.lannono.sdk.internal;

import ia.o_2;

import ig.f;
import ig.k_2;
import ig.t_2;

public interface ServiceDiscoveryApi {
    @k_2({
            "",
            "SERVICE_DISCOVERY_REQUEST: True"
    })
    @f("mo/v1/service-discovery/")
    o_2<ApiResponse<ServiceDiscoveryResult>> fetchServiceDiscovery(@t_2("sdn") String sdn,
                                                                   @t_2("bundleId") String bundleId,
                                                                   @t_2("os") String os);
}
