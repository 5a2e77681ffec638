/*
 * Three border styles, each carrying a fixed int code in value.
 */
package me.picbox.view;

public enum BorderStyle {
    SIMPLE(0),
    DOUBLE(1),
    RECTANGLE(2);
    
    int value;
    
    private BorderStyle(int value) {
        this.value = value;
    }
}
