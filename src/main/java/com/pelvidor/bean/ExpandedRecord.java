package com.pelvidor.bean;

import java.util.List;

/**
 * Adds a source, a comment count, a favorite flag and two raw lists to DetailRecord. The lists are
 * kept by reference, so later changes by the caller show through the getters.
 */
public class ExpandedRecord extends DetailRecord {

    private String source;
    private String commentCount;
    private List relatedNews;
    private boolean favorite;
    private List comments;

    public void setRelatedNews(List relatedNews) {
        this.relatedNews = relatedNews;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setComments(List comments) {
        this.comments = comments;
    }

    public List getRelatedNews() {
        return relatedNews;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public List getComments() {
        return comments;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getSource() {
        return source;
    }
}
