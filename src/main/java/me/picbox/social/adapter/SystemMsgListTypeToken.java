/*
 * The same List<SystemMsg> type token as the query callback's, but holding a reference to a
 * SystemListCallback instead.
 */
package me.picbox.social.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.picbox.social.model.SystemMsg;

class SystemMsgListTypeToken extends TypeToken<List<SystemMsg>> {
    final SystemListCallback adapter;

    SystemMsgListTypeToken(SystemListCallback adapter) {

        this.adapter = adapter;
    }
}
