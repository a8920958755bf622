/*
 * Gathers the app's server calls: each method builds a fixed endpoint URL, sends its arguments as
 * named parameters, and hands over a handler that parses the reply and reports to the given
 * callback. Reads go through HttpHelper as GET requests, while favorites and comment posting go
 * through a new SignedRequest each time. The four list and detail fetches are static and need no
 * instance; the rest are reached through getInstance, which creates one shared object holding the
 * first Context given.
 */
package com.pelvidor.api;

import android.content.Context;

import com.pelvidor.callback.LoadCallback;
import com.pelvidor.callback.ResultCallback;
import com.pelvidor.callback.SearchCallback;
import com.pelvidor.callback.SelectionCallback;
import com.pelvidor.callback.TextEventListener;
import com.pelvidor.api2.HttpHelper;
import com.pelvidor.api2.SignedRequest;

public class NewsApi {

    private static NewsApi instance;
    private static Object lock = new Object();
    Context context;

    /**
     * Context is set only when the unlocked check finds no instance, so later calls keep the
     * earlier Context.
     */
    public static NewsApi getInstance(Context context) {
        if (instance == null) {
            synchronized(lock) {
                if (instance == null) {
                    instance = new NewsApi();
                }
                instance.setContext(context);
            }
        }
        return instance;
    }

    /**
     * catid and page go out as strings; the handler takes only the callback, since a static method
     * has no instance to pass.
     */
    public static void fetchIndexList(String catid, String page, final ResultCallback callback) {

        String url = "http://api.newsportal.example/Index/lists";
        HttpHelper.getWithTwoParams(url, "catid", catid, "page", page, new IndexListHandler(callback));
    }

    /**
     * Same parameters as fetchIndexList but a different endpoint and handler; results still arrive
     * as DetailRecords.
     */
    public static void fetchRecommendList(String catid, String page, final ResultCallback callback) {

        String url = "http://api.newsportal.example/Index/lists2";
        HttpHelper.getWithTwoParams(url, "catid", catid, "page", page, new RecommendListHandler(callback));
    }

    public static void fetchNewsList(String catid, String page, final ResultCallback callback) {

        String url = "http://api.newsportal.example/News/newsLists";
        HttpHelper.getWithTwoParams(url, "catid", catid, "page", page, new NewsListHandler(callback));
    }

    /**
     * The userid is sent along with the article id. The response carries a favorite flag, which
     * NewsDetailHandler stores as the favorite flag.
     */
    public static void fetchNewsDetail(String id, String userid, final SelectionCallback callback) {

        String url = "http://api.newsportal.example/News/newsDetail";
        HttpHelper.getWithTwoParams(url, "id", id, "userid", userid, new NewsDetailHandler(callback));
    }

    public void fetchIndexPics(final ResultCallback callback) {

        String url = "http://api.newsportal.example/Index/indexpic";
        // No parameters are sent; this instance is passed to the handler along with the callback.
        HttpHelper.get(url, new IndexPicHandler(this, callback));
    }

    public void fetchIndex(String page, final ResultCallback callback) {

        String url = "http://api.newsportal.example/Index/index";
        // Only page is sent; the handler yields the same DetailRecord fields as the list fetches.
        HttpHelper.getWithParam(url, "page", page, new IndexHandler(this, callback));
    }

    public void fetchComments(String id, String page, final LoadCallback callback) {

        String url = "http://api.newsportal.example/News/commentList";
        // Comments for article id arrive one page at a time, parsed by CommentListHandler into
        // StringRecords for a LoadCallback.
        HttpHelper.getWithTwoParams(url, "id", id, "page", page, new CommentListHandler(this, callback));
    }

    /**
     * Favorites are parsed by FavoriteListHandler, not NewsListHandler.
     */
    public void fetchFavorites(String userid, String page, final SearchCallback callback) {

        SignedRequest request = new SignedRequest();
        String url = "http://api.newsportal.example/Favorite/favoriteList";
        // A new SignedRequest is made per call; userid is sent before page as two name-value
        // pairs.
        request.postSigned5(url, "userid", userid, "page", page, new FavoriteListHandler(this, callback));
    }

    public void addFavorite(String id, String userid, final TextEventListener callback) {

        SignedRequest request = new SignedRequest();
        String url = "http://api.newsportal.example/Favorite/addFavorite";
        // The method takes id first but sends userid first; addFavorite and deleteFavorite send
        // the same two fields to different endpoints with different result handlers.
        request.postSigned5(url, "userid", userid, "id", id, new ResultHandler(this, callback));
    }

    public void postComment(String userid, String id, String comment, final TextEventListener callback) {

        SignedRequest request = new SignedRequest();
        String url = "http://api.newsportal.example/Comment/comment";
        // Three name-value pairs go through postSigned7: the comment text as content, the article
        // id as contentid, and userid; CommentPostHandler reports the server's info text.
        request.postSigned7(url, "content", comment, "contentid", id, "userid", userid, new CommentPostHandler(this, callback));
    }

    public void deleteFavorite(String id, String userid, final TextEventListener callback) {

        SignedRequest request = new SignedRequest();
        String url = "http://api.newsportal.example/Favorite/delFavorite";
        request.postSigned5(url, "userid", userid, "id", id, new SimpleResultHandler(this, callback));
    }

    public void searchNews(String keywords, String page, final ResultCallback callback) {

        String url = "http://api.newsportal.example/News/newsListbySearch";
        // keywords is sent as given, and results arrive as DetailRecords like the other lists.
        HttpHelper.getWithTwoParams(url, "keywords", keywords, "page", page, new SearchListHandler(this, callback));
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
