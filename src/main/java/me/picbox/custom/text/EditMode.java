/*
 * Text overlay interaction state; Grow lets Changing visibility show the handles.
 */
package me.picbox.custom.text;

enum EditMode {
    None,
    Move,
    Grow,
}
