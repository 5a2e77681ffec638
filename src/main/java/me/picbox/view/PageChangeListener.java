/*
 * Callback receiving the position of a newly selected page.
 */
package me.picbox.view;

public interface PageChangeListener {
	void onPageSelected(int position);
}
