/*
 * A Gson TypeToken subclass that keeps the type List<String?>? available at runtime despite
 * erasure.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import com.google.gson.reflect.TypeToken

public class VisitedIdListType : TypeToken<List<String?>?>()
