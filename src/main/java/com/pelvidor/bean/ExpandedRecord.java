package com.pelvidor.bean;

import java.util.List;

/**
 * Adds a heading, a footer, a selection state and two raw lists to DetailRecord. The lists are
 * kept by reference, so later changes by the caller show through the getters.
 */
public class ExpandedRecord extends DetailRecord {

    private String heading;
    private String footer;
    private List items;
    private boolean selected;
    private List options;

    public void setItems(List items) {
        this.items = items;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setOptions(List options) {
        this.options = options;
    }

    public List getItems() {
        return items;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public List getOptions() {
        return options;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getFooter() {
        return footer;
    }

    public String getHeading() {
        return heading;
    }
}
