/*
 * A request's payload. For SDN initialisation (the request suppliers): the sdn, and the customer
 * key with its tokens as NamedValues (name = customer key, values = tokens). For a profile request
 * (ProfileRequestFactory): its scope, protocol, name, base path and body.
 */
package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

public final class RequestPayload {

    @Nullable
    private String sdn;
    @Nullable
    private NamedValues credentials;
    @Nullable
    private String scope;
    @Nullable
    private String protocol;
    @Nullable
    private String name;
    @Nullable
    private String basePath;
    @Nullable
    private CollectionEventMetadata body;

    public RequestPayload() {
    }

    public RequestPayload(@Nullable String sdn) {
        this.sdn = sdn;
    }

    public RequestPayload(@Nullable String sdn, @Nullable NamedValues credentials) {
        this.sdn = sdn;
        this.credentials = credentials;
    }

    @Nullable
    public String getSdn() {
        return sdn;
    }

    @Nullable
    public NamedValues getCredentials() {
        return credentials;
    }

    public void setScope(@Nullable String scope) {
        this.scope = scope;
    }

    public void setProtocol(@Nullable String protocol) {
        this.protocol = protocol;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    public void setBasePath(@Nullable String basePath) {
        this.basePath = basePath;
    }

    public void setBody(@Nullable CollectionEventMetadata body) {
        this.body = body;
    }
}
