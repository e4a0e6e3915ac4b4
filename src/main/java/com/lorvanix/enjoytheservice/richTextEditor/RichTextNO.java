package com.lorvanix.enjoytheservice.richTextEditor;

/**
 * Implemented by the screens that hold a rich text editor: the editor calls it with the rich
 * text number once the content is saved on the server, and the screen then saves the note that
 * refers to that number.
 */
public interface RichTextNO {
    void richTextNO(String richTextNO);
}
