/*
 * Plain holder of an article's fields, all kept as strings, including the date and the view count,
 * so no parsing or formatting happens here; ExpandedRecord extends it with more fields.
 */
package com.pelvidor.bean;

public class DetailRecord {

    private String id;
    private String title;
    private String description;
    /**
     * The date is stored as given; nothing here checks its format.
     */
    private String date;
    /**
     * Kept as text, so a count such as "1200" must be parsed by the caller before any arithmetic.
     */
    private String views;
    private String url;
    private String imageUrl;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
