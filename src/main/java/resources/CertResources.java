/*
 * Raw certificate resources that SSLPinning trusts: each field named mf_cert* holds one raw
 * resource id. The app bundles the certificate of the chat server (here the local stand-in's).
 */
package resources;

import com.bridenix.personalbanking.R;

public final class CertResources {
    public static final int mf_cert_chatserver = R.raw.mf_cert_chatserver;

    private CertResources() {
    }
}
