/*
 * A plain Button that stores its content; clicking shares nothing, unlike the SDK button.
 */
package com.facebook.share.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.share.model.ShareContent;

/**
 * Stand-in for the social SDK's share button: a plain Button that keeps the content it was given.
 * Sharing itself is the SDK's and the host's part and is not rebuilt.
 */
public class ShareButton extends Button {

    private ShareContent shareContent;

    public ShareButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareContent getShareContent() {
        return shareContent;
    }

    public void setShareContent(ShareContent shareContent) {
        this.shareContent = shareContent;
    }
}
