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
 * Builds one ExpandedRecord from the article detail: header fields, the comment previews as
 * options and the related articles as items.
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
            detail.setOwner(info.getString("title"));
            detail.setSummary(info.getString("date"));
            detail.setExtra(info.getString("url"));
            // commentTotal is kept as text in the footer, the view count in detail, and copyfrom in
            // heading.
            detail.setFooter(info.getString("commentTotal"));
            detail.setDetail(info.getString("view"));
            // favorite is read as a boolean flag and stored as the selected state.
            detail.setSelected(info.getBoolean("favorite"));
            detail.setHeading(info.getString("copyfrom"));

            // Both the comment and relation arrays must be present, since neither loop is wrapped
            // in a try. Comment entries use the same four-field mapping as CommentListHandler.
            JSONArray comments = info.getJSONArray("comment");
            List foots = new ArrayList();
            for (int i = 0; i < comments.size(); ++i) {
                JSONObject child = comments.getJSONObject(i);
                StringRecord comment = new StringRecord();
                comment.setCode(child.getString("username"));
                comment.setNote(child.getString("inputtime"));
                comment.setValue(child.getString("msg"));
                comment.setLabel(child.getString("avatar"));
                foots.add(comment);
            }

            // Related entries put description into status and carry no date or views, unlike the
            // list records.
            JSONArray relations = info.getJSONArray("relation");
            List children = new ArrayList();
            for (int i = 0; i < relations.size(); ++i) {
                JSONObject child = relations.getJSONObject(i);
                DetailRecord record = new DetailRecord();
                record.setKind(child.getString("id"));
                record.setOwner(child.getString("title"));
                record.setStatus(child.getString("description"));
                record.setRemark(child.getString("app_pic"));
                children.add(record);
            }
            // Items and options are attached only after both loops finish, so the callback always
            // gets a fully built record.
            detail.setItems(children);
            detail.setOptions(foots);
            callback.onSelected(detail);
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
