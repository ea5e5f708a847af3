/*
 * What the authentication screen offers the screens it hosts: ending the current requirement as
 * rejected or as cancelled.
 */
package com.lannono.sdk.internal

interface AuthenticationContract {

    interface Host {
        fun reject()
        fun cancel()
    }
}
