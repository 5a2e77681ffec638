/*
 * Loads the first page of fans from a Parse cloud-function result. The raw list is converted to
 * Users by a Gson JSON round trip typed by FansUserTypeToken. Both done overloads call
 * onUsersLoaded, which clears pageIndex and loading before setting users and the list mode.
 */
package me.picbox.social.adapter;

import com.google.gson.Gson;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.List;

class FansLoadCallback implements FunctionCallback {

    final UserFansListAdapter adapter;

    FansLoadCallback(final UserFansListAdapter adapter) {
        this.adapter = adapter;
    }

  public void onUsersLoaded(List<Object> result, ParseException e) {
      adapter.pageIndex = 0;
      adapter.loading = false;

      if (result != null) {
          Gson gson = new Gson();
          String json = gson.toJson(result);
          adapter.users = gson.fromJson(json, new FansUserTypeToken(this).getType());
          // pageIndex was just zeroed, so a successful load leaves it at 1. A null result keeps it
          // at 0, keeps the previous users and selects MODE_ERROR.
          adapter.pageIndex = adapter.pageIndex + 1;

          if (adapter.users.isEmpty()) {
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
      onUsersLoaded((List)object , e);
    }

    @Override
    public void done(Object object, Throwable error) {
      onUsersLoaded((List)object , (ParseException)error);
    }
}
