/*
 * Empty AppGlideModule subclass that adds no components or options of its own.
 */
package com.lorvanix.enjoytheservice;

import com.bumptech.glide.module.AppGlideModule;

public class MyAppGlideMoule extends AppGlideModule {
}
