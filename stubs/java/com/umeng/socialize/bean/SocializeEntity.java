/*
 * Stand-in for the Umeng social SDK's SocializeEntity (not served by any registry): what a share
 * reports back with its result.
 */
package com.umeng.socialize.bean;

public class SocializeEntity {

    public final String content;

    public SocializeEntity(String content) {
        this.content = content;
    }
}
