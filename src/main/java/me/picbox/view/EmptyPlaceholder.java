/*
 * Declares an empty package-private class with no members or behavior.
 */
package me.picbox.view;

class EmptyPlaceholder {
}
