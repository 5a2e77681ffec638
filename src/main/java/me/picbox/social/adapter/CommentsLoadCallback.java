/*
 * Turns a Parse cloud-function result into the comment list of FeedCommentListAdapter and sets its
 * mode to empty, normal or error. Both done overloads pass their arguments to onCommentsLoaded.
 */
package me.picbox.social.adapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.List;

import me.picbox.social.model.Comment;

class CommentsLoadCallback implements FunctionCallback {

    final FeedCommentListAdapter adapter;

    CommentsLoadCallback(FeedCommentListAdapter adapter) {
        this.adapter = adapter;
    }

  @SuppressWarnings("unchecked")
  public void onCommentsLoaded(List<Object> result, ParseException e) {
        adapter.page = 0;
        adapter.loading = false;

        if (result != null) {
            Gson gson = new Gson();
            String json = gson.toJson(result);
            adapter.comments = gson.fromJson(json,
                    new TypeToken<List<Comment>>() {
                    }.getType());
            // page becomes 1 only after a successful load; a null result leaves it at 0, keeps the
            // old comments and selects MODE_ERROR.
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
    public void done(Object object, ParseException e) {
        onCommentsLoaded((List)object , e);
    }

    @Override
    public void done(Object object, Throwable error) {
        onCommentsLoaded((List)object , (ParseException)error);
    }
}
