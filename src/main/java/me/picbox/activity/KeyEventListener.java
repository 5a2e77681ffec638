package me.picbox.activity;

import android.view.KeyEvent;

/**
 * Receives a key code together with its full KeyEvent.
 */
public interface KeyEventListener
{
	/**
	 * Handles a key event.
	 */
	public boolean onKey(int keyCode, KeyEvent event);
}
