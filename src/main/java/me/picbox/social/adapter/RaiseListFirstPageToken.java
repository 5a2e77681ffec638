/*
 * Captures the generic type List<Raise> so Gson can rebuild the first page of raises as typed
 * objects.
 */
package me.picbox.social.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.picbox.social.model.Raise;

class RaiseListFirstPageToken extends TypeToken<List<Raise>> {

    final RaiseListFirstPageCallback owner;

    RaiseListFirstPageToken(RaiseListFirstPageCallback owner) {

        this.owner = owner;
    }
}
