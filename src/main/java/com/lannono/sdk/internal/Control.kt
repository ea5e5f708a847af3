/*
 * JSON model carrying a single engine deployment timestamp as a Float.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.common.data.network.model.JsonModel

internal data class Control(
    val engineDeploymentTimestamp: Float,
) : JsonModel
