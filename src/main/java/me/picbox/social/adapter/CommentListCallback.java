/*
 * Receives the first page of comments from a Parse cloud function and sets the list mode. The raw
 * reply becomes the adapter's comment list by a round trip through Gson JSON. It writes the
 * adapter's page, loading and comments fields directly. Both done overloads funnel into
 * handleResult.
 */
package me.picbox.social.adapter;

import com.google.gson.Gson;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.lang.reflect.Type;
import java.util.List;

class CommentListCallback implements FunctionCallback {
        final WpCommentListAdapter adapter;

        CommentListCallback(WpCommentListAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * The exception is not read, so only a null result counts as failure (setMode(HeaderFooterListAdapter.MODE_ERROR)). page
         * ends at 0 on failure and 1 on success.
         */
        public void handleResult(List<Object> result, ParseException exception) {
            adapter.page = 0;
            // Loading is cleared before any branch, so the next load can start whatever the
            // outcome.
            adapter.loading = false;
            if (result != null) {
                Gson gson = new Gson();
                // The reply is typed only as Object. Writing it to JSON and parsing it back with
                // the token's type turns it into the adapter's typed list.
                String json = gson.toJson(result);
                Type listType = new CommentListTypeToken(this).getType();
                adapter.comments = gson.fromJson(json, listType);
                adapter.page = 1;
                if (adapter.comments.isEmpty()) {
                    adapter.setMode(HeaderFooterListAdapter.MODE_EMPTY);
                } else {
                    adapter.setMode(HeaderFooterListAdapter.MODE_NORMAL);
                }
            }
            if (result == null) {
                adapter.setMode(HeaderFooterListAdapter.MODE_ERROR);
            }
        }

        @Override
        public void done(Object param, ParseException exception) {
            handleResult((List<Object>) param, exception);
        }

        @Override
        public void done(Object param, Throwable throwable) {
            handleResult((List<Object>) param, (ParseException) throwable);
        }
    }
