/*
 * Maps the gallery reply through two nested levels: Result and GalleryData at the top, and the
 * galleries list inside. Gson fills each field from its serialized name and checks nothing, so a
 * key the reply lacks leaves its field null.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of e_ayodhya_gallery_list: a page of the festival shop's gallery from the offset given. */
public class AyodhyaImageVideosModel {
    @SerializedName("Result")
    private String result;
    @SerializedName("GalleryData")
    private GalleryData galleryData;

    public String getResult() { return result; }
    public GalleryData getGalleryData() { return galleryData; }

    public static class GalleryData {
        @SerializedName("galleries")
        private List<Gallery> galleries;

        public List<Gallery> getGalleries() { return galleries; }

        /** An image (is_img "1") or a video (is_img "0", video_url) with its still img_url. */
        public static class Gallery {
            @SerializedName("img_url")
            private String img_url;
            /**
             * Kept as the string "1" or "0" rather than a boolean, so callers compare it with
             * equals.
             */
            @SerializedName("is_img")
            private String is_img;
            @SerializedName("video_url")
            private String video_url;

            public String getImg_url() { return img_url; }
            public String getIs_img() { return is_img; }
            public String getVideo_url() { return video_url; }
        }
    }
}
