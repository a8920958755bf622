/*
 * Holds one message entry as strings: the author's username and avatar, the message text and its
 * time.
 */
package com.pelvidor.bean;

public class StringRecord {
    private String username;
    private String avatar;
    private String message;
    /**
     * Kept as a string, so sorting by it depends on its text format.
     */
    private String time;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMessage() {
        return message;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTime() {
        return time;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
