/*
 * Declares an empty class with no members or behavior.
 */
package me.picbox.activity;

class Placeholder {
}
