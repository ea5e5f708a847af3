/*
 * Stand-in under an obfuscated name: Bouncy Castle's AsymmetricKeyParameter (a public or private
 * key's parameters) as the qTESLA key classes name it.
 */
package keys;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class KeyParameters extends AsymmetricKeyParameter {
    public KeyParameters(boolean privateKey) {
        super(privateKey);
    }
}
