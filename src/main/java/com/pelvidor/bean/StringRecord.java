package com.pelvidor.bean;

/**
 * All four fields start as null and change only through their setters.
 */
public class StringRecord {
    private String code;
    private String label;
    private String value;
    private String note;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getNote() {
        return note;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
