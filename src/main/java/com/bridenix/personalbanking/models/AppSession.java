/*
 * The logged-in session handed to a Flutter-hosted journey: the conversation id, the session's
 * encryption and MAC keys, its event counter and what kind of session it is.
 */
package com.bridenix.personalbanking.models;

public class AppSession {
    public enum SessionType {
        PUBLIC,
        MB_LOGIN
    }

    private String convID = "";
    private String encKey = "";
    private String encIV = "";
    private String macKey = "";
    private Long eventCtr = 0L;
    private SessionType sessionType = SessionType.PUBLIC;

    public String getConvID() {
        return convID;
    }

    public void setConvID(String convID) {
        this.convID = convID;
    }

    public String getEncKey() {
        return encKey;
    }

    public void setEncKey(String encKey) {
        this.encKey = encKey;
    }

    public String getEncIV() {
        return encIV;
    }

    public void setEncIV(String encIV) {
        this.encIV = encIV;
    }

    public String getMacKey() {
        return macKey;
    }

    public void setMacKey(String macKey) {
        this.macKey = macKey;
    }

    public Long getEventCtr() {
        return eventCtr;
    }

    public void setEventCtr(Long eventCtr) {
        this.eventCtr = eventCtr;
    }

    public SessionType getSessionType() {
        return sessionType;
    }

    public void setSessionType(SessionType sessionType) {
        this.sessionType = sessionType;
    }
}
