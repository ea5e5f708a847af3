/*
 * Produces an identifier for one package from its signing certificate. The PackageManager lookup
 * supplies the signatures, the first one is hashed with SHA-1 through SdkComponents, and the
 * digest becomes uppercase hex with ':' as separator. Every failure reaches the caller as an
 * exception rather than a fallback value.
 */
package com.lannono.sdk.internal;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import androidx.annotation.NonNull;

import com.lannono.util.HexConverter;
import com.lannono.util.MessageDigestAlgorithm;

import java.security.GeneralSecurityException;

public final class SignatureHashProvider implements AuthenticatorBuilder {

    @NonNull
    private final String packageName;

    @NonNull
    private final PackageManager packageManager;

    public SignatureHashProvider(@NonNull final String packageName, @NonNull final PackageManager packageManager) {
        this.packageName = packageName;
        this.packageManager = packageManager;
    }

    @NonNull
    @Override
    public final String getId() throws PackageManager.NameNotFoundException, GeneralSecurityException {
        // Throws NameNotFoundException if no package with this name is installed.
        final Signature[] signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;

        // check, if signature retrieval was successful ...
        if (signatures.length == 0) {
            throw new GeneralSecurityException("Could not load package info signatures. Failed loading Crypto Lib.");
        }

        SdkComponents.getInstance();
        // Only signatures[0] is hashed, so any further signers don't affect the result.
        final String signatureHash = new HexConverter(
                HexConverter.OutputCase.UPPERCASE,
                Character.valueOf(':')).convert(SdkComponents.createMessageDigest(MessageDigestAlgorithm.SHA1).digest(signatures[0].toByteArray()));

        // Rejects a null or empty conversion result instead of returning it as an identifier.
        if (TextChecks.isNullOrEmpty(signatureHash)) {
            throw new GeneralSecurityException("Could not load certificate hash. Failed loading Crypto Lib.");
        }

        return signatureHash;
    }
}
