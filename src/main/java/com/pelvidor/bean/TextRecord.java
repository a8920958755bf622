/*
 * Holds a user profile as strings (username, nickname and avatar), delivered through
 * TextItemCallback.onSuccess once loaded.
 */
package com.pelvidor.bean;

public class TextRecord {

    private String username;
    private String nickname;
    /**
     * Kept as given; nothing here checks its form.
     */
    private String avatar;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
