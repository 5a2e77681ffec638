/*
 * Source-only marker annotation placed on int mode values; the compiler drops it, and it lists no
 * allowed values itself.
 */
package me.picbox.social.adapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LoadState {

}
