/*
 * Chooses when a text overlay's corner handles are drawn.
 */
package me.picbox.custom.text;

enum ControlVisibility {
    Changing, Always, Never,
}
