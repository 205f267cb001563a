/*
 * Abstract content keeping only the link that builder h set.
 */
package com.facebook.share.model;

import android.net.Uri;

/**
 * Stand-in for the social SDK's share content base class, with its builder a_2 (obfuscated
 * names). The content keeps the link it was built with.
 */
public abstract class ShareContent {

    private final Uri contentUrl;

    protected ShareContent(a_2 builder) {
        contentUrl = builder.contentUrl;
    }

    public Uri getContentUrl() {
        return contentUrl;
    }

    public abstract static class a_2 {

        private Uri contentUrl;

        /** Sets the link to share. */
        public a_2 h(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }
    }
}
