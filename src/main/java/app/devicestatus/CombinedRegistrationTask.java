/*
 * d0_2 task that pairs an a_2 result with a ZLinkedFunctionRegistrationV2, combining the data that
 * StatusCallbackTask and RegistrationTask each hold. Its run method is native.
 */
package app.devicestatus;

import androidx.FailedNcq.d0_2;

import com.zimperium.api.v5.ZLinkedFunctionRegistrationV2;
import com.zimperium.api.v5.a_2;

import csnogznemu.Loader;

public final class CombinedRegistrationTask implements d0_2 {
    public a_2 result;
    public ZLinkedFunctionRegistrationV2 registration;

    static {
        Loader.l(-74013633);
    }

    private static native Object[] $csnogznemu$B556ebf7c(a_2 result, ZLinkedFunctionRegistrationV2 registration);

    private static native void $csnogznemu$E556ebf7c(Object target, Object state);

    /**
     * Both arguments go into one native state array, and a second native call then applies that
     * state to this instance.
     */
    public CombinedRegistrationTask(a_2 result, ZLinkedFunctionRegistrationV2 registration) {
        Object[] state = $csnogznemu$B556ebf7c(result, registration);
        $csnogznemu$E556ebf7c(this, state);
    }

    @Override
    public final native void run();
}
