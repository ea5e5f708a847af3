/*
 * Raw certificate resources that SSLPinning trusts: each field named mf_cert* holds one raw
 * resource id. The app bundles no such certificate, so there is none.
 */
package resources;

public final class CertResources {

    private CertResources() {
    }
}
