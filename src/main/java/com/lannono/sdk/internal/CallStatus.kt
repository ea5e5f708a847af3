/*
 * Nullable call and VoIP activity flags, each field annotated with a_2 and with a c_2 carrying its
 * name.
 */
package com.lannono.sdk.internal

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CallStatus(

    @field:Expose
    @field:SerializedName("callStatusActive")
    val callStatusActive: BooleanValue? = null,

    @field:Expose
    @field:SerializedName("voipCallActive")
    val voipCallActive: BooleanValue? = null
)
