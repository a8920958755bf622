/*
 * Holds one column entry that DatabaseManager writes to and reads from its column table. Its id is
 * stored as cid and its three flags as 1 or 0 integers; Serializable lets a whole Column pass
 * through Java serialization.
 */
package com.pelvidor.bean;

import java.io.Serializable;

public class Column implements Serializable {
    private String id;
    private String name;
    private int image_id;
    private boolean can_be_deleted;

    /**
     * Together with is_selected, decides whether getColumns returns the row: a row is listed when
     * either flag is true.
     */
    private boolean is_default;
    private boolean is_selected;

    public Column() {

    }

    /**
     * Takes image_id last, unlike the field order, so callers pass the three flags before the
     * image id.
     */
    public Column(String id, String name, boolean can_be_deleted, boolean is_default, boolean is_selected, int image_id) {
        this.id = id;
        this.name = name;
        this.can_be_deleted = can_be_deleted;
        this.is_default = is_default;
        this.is_selected = is_selected;
        this.image_id = image_id;
    }

    public String getId() {
        return id;
    }

    public int getImage_id() {
        return image_id;
    }

    public String getName() {
        return name;
    }

    public boolean isCan_be_deleted() {
        return can_be_deleted;
    }

    public boolean is_default() {
        return is_default;
    }

    public boolean is_selected() {
        return is_selected;
    }

    public void setCan_be_deleted(boolean can_be_deleted) {
        this.can_be_deleted = can_be_deleted;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage_id(int image_id) {
        this.image_id = image_id;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }

    public void setName(String name) {
        this.name = name;
    }
}
