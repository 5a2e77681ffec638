/*
 * Friend model holding two User references, user and whose.
 */
package me.picbox.social.model;

public class Friend extends BaseObject {

	private static final long serialVersionUID = 1L;
	public User user;
	public User whose;
}
