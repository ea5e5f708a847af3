/*
 * Single-method callback that receives an a_2 result; StatusCallbackTask keeps one.
 */
package app.devicestatus;

import com.zimperium.api.v5.a_2;

public interface ResultCallback {
    void onResult(a_2 result);
}
