/*
 * Nullable call and VoIP activity flags, each field annotated with a_2 and with a c_2 carrying its
 * name.
 */
package com.lannono.sdk.internal

import H5.a_2
import H5.c_2

data class CallStatus(

    @field:a_2
    @field:c_2("callStatusActive")
    val callStatusActive: BooleanValue? = null,

    @field:a_2
    @field:c_2("voipCallActive")
    val voipCallActive: BooleanValue? = null
)
