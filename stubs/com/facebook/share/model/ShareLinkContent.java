/*
 * Link content that adds a quote, which builder r sets and q builds.
 */
package com.facebook.share.model;

/**
 * Stand-in for the social SDK's link share content, with its builder b_2 (obfuscated names): a
 * link and the quote shown with it.
 */
public final class ShareLinkContent extends ShareContent {

    private final String quote;

    private ShareLinkContent(b_2 builder) {
        super(builder);
        quote = builder.quote;
    }

    public String getQuote() {
        return quote;
    }

    public static final class b_2 extends ShareContent.a_2 {

        private String quote;

        /** Sets the quote. */
        public b_2 r(String quote) {
            this.quote = quote;
            return this;
        }

        /** Builds the content. */
        public ShareLinkContent q() {
            return new ShareLinkContent(this);
        }
    }
}
