/*
 * Callback of a linked function: handed the function's result.
 */
package app.devicestatus;

import com.zimperium.api.v5.a_2;

public interface u_2 {
    void a(a_2 linkedFunction);
}
