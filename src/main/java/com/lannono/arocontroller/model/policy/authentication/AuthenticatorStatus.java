/*
 * The state of an authenticator as the server reports it. Only CREATED (made but not yet bound), which the authenticator cache leaves out, is named in the sources.
 */
package com.lannono.arocontroller.model.policy.authentication;

public enum AuthenticatorStatus {
    CREATED
}
