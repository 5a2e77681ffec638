/*
 * Gson type token for List<SystemMsg>: subclassing TypeToken keeps the generic type that erasure
 * would lose, and getType() hands it to fromJson.
 */
package me.picbox.social.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.picbox.social.model.SystemMsg;

class SystemMsgCallbackTypeToken extends TypeToken<List<SystemMsg>> {
    final SystemMsgQueryCallback owner;

    SystemMsgCallbackTypeToken(SystemMsgQueryCallback owner) {

        this.owner = owner;
    }
}
