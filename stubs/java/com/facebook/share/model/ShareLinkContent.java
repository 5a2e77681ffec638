/*
 * Stand-in for the Facebook Android SDK's com.facebook.share.model.ShareLinkContent: the link,
 * title and image of a share.
 */
package com.facebook.share.model;

import android.net.Uri;

/**
 * Unlike the SDK's class, this one extends no ShareContent base and holds only link, title and
 * image.
 */
public final class ShareLinkContent {

    private final String contentTitle;
    private final Uri imageUrl;
    private final Uri contentUrl;

    private ShareLinkContent(Builder builder) {
        this.contentTitle = builder.contentTitle;
        this.imageUrl = builder.imageUrl;
        this.contentUrl = builder.contentUrl;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public Uri getImageUrl() {
        return imageUrl;
    }

    public Uri getContentUrl() {
        return contentUrl;
    }

    public static final class Builder {
        private String contentTitle;
        private Uri imageUrl;
        private Uri contentUrl;

        public Builder setContentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
            return this;
        }

        public Builder setImageUrl(Uri imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(this);
        }
    }
}
