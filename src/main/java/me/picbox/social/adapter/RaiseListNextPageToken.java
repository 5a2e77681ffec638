/*
 * Captures List<Raise> for Gson when each further page of raises is turned into typed Raise
 * objects.
 */
package me.picbox.social.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.picbox.social.model.Raise;

class RaiseListNextPageToken extends TypeToken<List<Raise>> {
    final RaiseListNextPageCallback owner;

    RaiseListNextPageToken(RaiseListNextPageCallback owner) {
        this.owner = owner;
    }
}
