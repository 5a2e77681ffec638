/*
 * Stand-in for Umeng Push's com.umeng.message.entity.UMessage (not served by any registry): the
 * field the app reads.
 */
package com.umeng.message.entity;

public class UMessage {

    /** The custom payload; the app reads it as JSON with "action" and "uri". */
    public String custom;
}
