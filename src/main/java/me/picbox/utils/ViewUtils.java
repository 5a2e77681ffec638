package me.picbox.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * View helper class.
 * 
 */
public final class ViewUtils {
	private ViewUtils() {}

	/**
	 * Returns a view from the cache or asks for it and caches it if
	 * <code>null</code>.
	 * 
	 * @param convertView
	 *            The root view which contains the wanted view.
	 * @param viewId
	 *            The view ID.
	 * @return The view.
	 */
	public static <T extends View> T findViewCached(View convertView, int viewId) {
		// The holder
		@SuppressWarnings("unchecked")
		SparseArray<View> holder = (SparseArray<View>) convertView.getTag();

		// Lazy initialization
		if (holder == null) {
			// The view's tag is taken over as the cache, so convertView's tag must hold nothing
			// else or the cast above fails.
			holder = new SparseArray<View>();
			convertView.setTag(holder);
		}

		// Returns
		View view = holder.get(viewId);
		if (view == null) {
			view = convertView.findViewById(viewId);
			// An ID that is not found is stored as null and searched again on the next call.
			holder.put(viewId, view);
		}
		@SuppressWarnings("unchecked")
		T castedView = (T) view;
		return castedView;
	}
}
