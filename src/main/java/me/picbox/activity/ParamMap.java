/*
 * Holds string-keyed Serializable values and copies them to and from an Android Bundle. put drops
 * empty keys and null values, so the map never holds them, and fillBundle skips any null it meets.
 */
package me.picbox.activity;

import android.os.Bundle;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 传递参数类
 *
 */
public class ParamMap implements Serializable
{
	private static final long SERIAL_VERSION = 5526514482404853100L;
	private Map<String, Serializable> values;

	public ParamMap()
	{
		values = new HashMap<String, Serializable>();
	}

	@SuppressWarnings("unused")
	public static Bundle toBundle(ParamMap _data)
	{
		Bundle bundle = new Bundle();
		ParamMap.fillBundle(bundle, _data);
		return bundle;
	}

	@SuppressWarnings("unused")
	public static ParamMap fromBundle(Bundle bundle)
	{
		ParamMap data = new ParamMap();
		Set<String> keySet = bundle.keySet();
		for (String k : keySet)
		{
			Object v;
			v = bundle.get(k);
			if (v != null)
			{
				// Every Bundle value is cast to Serializable, so a value that is not Serializable
				// throws ClassCastException here.
				data.put(k, (Serializable) v);
			}
		}

		return data;
	}

	public static void fillBundle(Bundle bundle, ParamMap paramMap)
	{
		for (String k : paramMap.values.keySet())
		{
			Serializable v = paramMap.get(k);
			if (v != null)
			{
				bundle.putSerializable(k, v);
			}
		}
	}

	public Serializable get(String key)
	{
		return values.get(key);
	}

	public ParamMap put(String key, Serializable value)
	{
		// Returns this even when the pair is dropped, so calls chain: put("a", 1).put("", 2)
		// stores only "a".
		if (!TextUtils.isEmpty(key) && value != null)
		{
			values.put(key, value);
		}
		return this;
	}
}
