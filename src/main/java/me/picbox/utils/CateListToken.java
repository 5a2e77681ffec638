/*
 * Subclassing TypeToken keeps List<CateData> available at runtime, so Gson can build a typed list.
 */
package me.picbox.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.picbox.model.CateData;

final class CateListToken extends TypeToken<List<CateData>> {
}
