package com.lorvanix.enjoytheservice.parent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens. Subclasses set their own layout, title bar and status bar colour;
 * what they share from here is the log tag.
 */
public class ParentActivity extends AppCompatActivity {

    /**
     * Log tag of the running screen, e.g. "GoodsStoreActivity".
     */
    protected final String TAG = getClass().getSimpleName();
}
