/*
 * Has getters but no setters, so both values are fixed at construction; the empty constructor
 * leaves them null.
 */
package com.pelvidor.bean;

public class StringPair {

    private String first;
    private String second;

    public StringPair() {

    }

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }
}
