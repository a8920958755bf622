/*
 * Holds one tag row for DatabaseManager: id maps to tid, name to name, and checked to is_checked,
 * stored as 1 or 0.
 */
package com.pelvidor.bean;

public class TagItem {
    /**
     * Not the table's auto-increment _id; updateTagChecked matches rows on this value.
     */
    private int id;
    private String name;
    private boolean checked;

    public TagItem(){

    }

    public TagItem(int id, String name, boolean checked) {
        this.id = id;
        this.name = name;
        this.checked = checked;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getName() {
        return name;
    }
}
