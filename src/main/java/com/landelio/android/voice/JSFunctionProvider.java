/*
 * Keeps a static whitelist of JavaScript callback templates and hands out a fresh JSFunction only
 * for names in it. Callers then fill parameters on that new object. The templates use the param
 * placeholders that JSFunction.get() replaces.
 */
package com.landelio.android.voice;

import java.util.HashSet;
import java.util.Set;

public final class JSFunctionProvider {

    public static final String FUNCTION_ON_STATE_CHANGE = "websdk.voiceSdkOnStateChange(param1)";
    public static final String FUNCTION_ON_VOICE_RECOGNISE = "websdk.voiceSdkOnSpeechRecognise(param1)";
    public static final String FUNCTION_ON_ERROR = "websdk.voiceSdkOnError(param1, param2)";
    public static final String FUNCTION_ON_AMPLITUDE_CHANGE = "websdk.voiceSdkOnAmplitudeChange(param1)";
    public static final String FUNCTION_ON_VOICE_HINT = "websdk.voiceSdkOnSpeechHint(param1)";
    public static final String FUNCTION_ON_INITIALISE = "websdk.voiceSdkOnInitialise(param1)";

    /**
     * A set of full template strings that registerJSFunction can extend at run time.
     */
    private static Set<String> sFunctionMap = new HashSet<>();
    static {
        sFunctionMap.add(FUNCTION_ON_STATE_CHANGE); // state change
        sFunctionMap.add(FUNCTION_ON_VOICE_RECOGNISE); // voice recognised
        sFunctionMap.add(FUNCTION_ON_ERROR); // error
        sFunctionMap.add(FUNCTION_ON_AMPLITUDE_CHANGE); // amplitudeChange
        sFunctionMap.add(FUNCTION_ON_VOICE_HINT); // voice Hint
        sFunctionMap.add(FUNCTION_ON_INITIALISE);
    }

    private JSFunctionProvider(){}

    public static JSFunction provideJSFunction (String jsFunctionName) {

        if (sFunctionMap.contains(jsFunctionName)) {
            // A new instance on each call matters because get() overwrites the template inside an
            // instance.
            return new JSFunction(jsFunctionName);
        } else {
            // Unregistered names give null, so callers must check before executing.
            return null;
        }
    }

    public static void registerJSFunction(String jsFunctionName) {
        if (!sFunctionMap.contains(jsFunctionName)) {
            sFunctionMap.add(jsFunctionName);
        }
    }
}
