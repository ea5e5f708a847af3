/*
 * A checked exception for missing audio-record permission; every instance carries the fixed error
 * code 1001.
 */
package com.landelio.android.voice.exeception;

public class AudioPermissionException extends Exception {

    public AudioPermissionException(){
        super("Don't have audio_record permission");
    }

    public AudioPermissionException(String message){
        super(message);
    }

    public final int ERROR_CODE = 1001;
}
