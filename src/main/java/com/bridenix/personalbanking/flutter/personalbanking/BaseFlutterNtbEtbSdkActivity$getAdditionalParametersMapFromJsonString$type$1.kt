/*
 * Captures Map<String, Any?> as a Gson TypeToken, so its generic arguments survive at runtime.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import com.google.gson.reflect.TypeToken

class `BaseFlutterNtbEtbSdkActivity$getAdditionalParametersMapFromJsonString$type$1` internal constructor() :
    TypeToken<Map<String, Any?>>()
