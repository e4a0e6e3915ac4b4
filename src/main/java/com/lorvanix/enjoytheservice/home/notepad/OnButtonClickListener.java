/*
 * Lets a page fragment create a new entry when asked.
 */
package com.lorvanix.enjoytheservice.home.notepad;

public interface OnButtonClickListener {
    void newNotepad();
}
