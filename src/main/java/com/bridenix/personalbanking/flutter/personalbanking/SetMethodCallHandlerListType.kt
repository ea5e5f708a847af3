/*
 * Subclassing Gson's TypeToken captures List<String?>? so its generic type information survives
 * erasure.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import com.google.gson.reflect.TypeToken

public class SetMethodCallHandlerListType : TypeToken<List<String?>?>()
