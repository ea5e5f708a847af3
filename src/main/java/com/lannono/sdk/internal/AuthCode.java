/*
 * Marks a Retrofit API method with the code under which ApiTrackingInterceptor reports the call's
 * start and completion.
 */
package com.lannono.sdk.internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AuthCode {
    int value();
}
