/*
 * Checks server certificate chains against public-key pins from the SDK properties.
 * checkServerTrusted accepts a chain as soon as one certificate passes isPinValid. isPinValid
 * builds a pin from the SHA-1 of the certificate's encoded public key, Base64-encoded and prefixed
 * with "sha1/", and compares it with each configured pin, ignoring case.
 */
package com.landelio.android.websdk.secure;

import android.util.Base64;

import com.landelio.android.websdk.MFSDKMessagingManagerKit;
import com.landelio.android.websdk.MFSDKProperties;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public class PinningTrustManager  implements X509TrustManager
{

    /**
     * Any exception while getting the SDK instance or its properties is swallowed and turned into
     * null.
     */
    private static MFSDKProperties getSdkProperties() {
        try{
            return ((MFSDKMessagingManagerKit) MFSDKMessagingManagerKit.getInstance()).getMFSDKProperties();
        }catch (Exception ex){

        }
        return null;
    }

    private boolean isPinValid(java.security.cert.X509Certificate certificate) throws CertificateException
    {
        MessageDigest digest;
        try
        {
            digest = MessageDigest.getInstance("SHA1");
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new CertificateException(e);
        }
        // The result is "sha1/" plus the 28-character Base64 form of a 20-byte digest; NO_WRAP
        // keeps it on one line so it can equal a configured pin.
        String publicKey = "sha1/" + Base64.encodeToString(digest.digest(certificate.getPublicKey().getEncoded()), Base64.NO_WRAP);

        String[] sslPins = getSdkProperties().getSslPins();
        // When the properties allow all certificates, each certificate passes whatever the pins
        // are.
        if(getSdkProperties().shouldAllowAllCertificate()){
            return true;
        }
        // With no pins configured, nothing matches and checkServerTrusted rejects the chain.
        if (sslPins == null)
        {
            return false;
        }
        else
        {
            for (String pin : sslPins)
            {
                if (pin.equalsIgnoreCase(publicKey))
                {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {

    }


    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException
    {
        // A match from any certificate in the chain is enough, whether it is the leaf, an
        // intermediate or the root.
        for (X509Certificate certificate : chain)
        {
            if (isPinValid(certificate))
            {
                return;
            }
        }
        throw new CertificateException("could not find a valid SSL public key pin for www.googleapis.com");
    }


    @Override
    public X509Certificate[] getAcceptedIssuers()
    {
        return new X509Certificate[0];
    }

}
