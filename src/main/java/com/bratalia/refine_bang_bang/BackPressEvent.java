package com.bratalia.refine_bang_bang;

// Event signalling a back press
public class BackPressEvent {
    /**
     * Holds no fields, so any instance is interchangeable with another.
     */
    public BackPressEvent() {
    }
}
