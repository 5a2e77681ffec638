/*
 * Handles a further page of feed comments from a Parse cloud function. It counts the page, clears
 * loading and, for a non-empty result, appends the comments to the FeedCommentListAdapter and
 * redraws it. The untyped reply is written to JSON with Gson and read back with
 * FeedCommentPageTypeToken's type. Both done overloads lead to handleNextPage.
 */
package me.picbox.social.adapter;

import com.google.gson.Gson;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.lang.reflect.Type;
import java.util.List;

class FeedCommentPageCallback implements FunctionCallback {
        final FeedCommentListAdapter adapter;

        FeedCommentPageCallback(FeedCommentListAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * page rises by one on every non-null reply, even an empty one. Unlike
         * WallpaperPageCallback, a null result sets no mode, and the exception is not read.
         */
        public void handleNextPage(List<Object> result, ParseException exception) {
            if (result != null) {
                adapter.page = adapter.page + 1;
            }
            adapter.loading = false;
            if (result != null && result.size() > 0) {
                Gson gson = new Gson();
                String json = gson.toJson(result);
                Type listType = new FeedCommentPageTypeToken(this).getType();
                // A raw List, because the element type is not named here; whatever the token
                // parses to is passed to addComments.
                List comments = gson.fromJson(json, listType);
                adapter.addComments(comments);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void done(Object param, ParseException exception) {
            handleNextPage((List<Object>) param, exception);
        }

        @Override
        public void done(Object param, Throwable throwable) {
            handleNextPage((List<Object>) param, (ParseException) throwable);
        }
    }
