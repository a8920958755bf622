package com.pelvidor.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.TextHttpResponseHandler;
import com.pelvidor.bean.DetailRecord;
import com.pelvidor.bean.ExpandedRecord;
import com.pelvidor.bean.StringRecord;
import com.pelvidor.callback.SelectionCallback;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * Builds one ExpandedRecord from the article detail: header fields, the comment previews and the
 * related articles.
 */
final class NewsDetailHandler extends TextHttpResponseHandler {

    final SelectionCallback callback;

    NewsDetailHandler(SelectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String content) {
        JSONObject obj = JSONObject.parseObject(content);
        String code = obj.getString("code");
        if (code.equals("10000")) {
            JSONObject info = obj.getJSONObject("info");
            ExpandedRecord detail = new ExpandedRecord();
            detail.setTitle(info.getString("title"));
            detail.setDate(info.getString("date"));
            detail.setUrl(info.getString("url"));
            // commentTotal is kept as text in the comment count, the view count in views, and
            // copyfrom as the source.
            detail.setCommentCount(info.getString("commentTotal"));
            detail.setViews(info.getString("view"));
            // favorite is read as a boolean flag.
            detail.setFavorite(info.getBoolean("favorite"));
            detail.setSource(info.getString("copyfrom"));

            // Both the comment and relation arrays must be present, since neither loop is wrapped
            // in a try. Comment entries use the same four-field mapping as CommentListHandler.
            JSONArray comments = info.getJSONArray("comment");
            List commentRecords = new ArrayList();
            for (int i = 0; i < comments.size(); ++i) {
                JSONObject child = comments.getJSONObject(i);
                StringRecord comment = new StringRecord();
                comment.setUsername(child.getString("username"));
                comment.setTime(child.getString("inputtime"));
                comment.setMessage(child.getString("msg"));
                comment.setAvatar(child.getString("avatar"));
                commentRecords.add(comment);
            }

            // Related entries carry a description but no date or views, unlike the
            // list records.
            JSONArray relations = info.getJSONArray("relation");
            List relatedRecords = new ArrayList();
            for (int i = 0; i < relations.size(); ++i) {
                JSONObject child = relations.getJSONObject(i);
                DetailRecord record = new DetailRecord();
                record.setId(child.getString("id"));
                record.setTitle(child.getString("title"));
                record.setDescription(child.getString("description"));
                record.setImageUrl(child.getString("app_pic"));
                relatedRecords.add(record);
            }
            // Related news and comments are attached only after both loops finish, so the callback
            // always gets a fully built record.
            detail.setRelatedNews(relatedRecords);
            detail.setComments(commentRecords);
            callback.onSuccess(detail);
        } else {
            String msg = obj.getString("info");
            callback.onFailure(msg);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
        callback.onFailure(response);
    }
}
