/*
 * Holds a category-list response read with Gson: response code, result and message strings plus an
 * ArrayList of PCategoryList entries. Each entry has a name and id from the JSON and two extra
 * fields, isSelected and scrollPosition, that callers set and read after parsing. All fields are
 * public, so they can be read directly as well as through the getters.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RestaurantMainCat {

    @SerializedName("ResponseCode")
    public String responseCode;

    @SerializedName("Result")
    public String result;

    @SerializedName("ResponseMsg")
    public String responseMsg;

    @SerializedName("PCategoryList")
    public ArrayList<PCategoryList> pCategoryList;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResult() {
        return result;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public ArrayList<PCategoryList> getpCategoryList() {
        return pCategoryList;
    }



    public class PCategoryList {
        @SerializedName("cat_name")
        public String cat_name;
        @SerializedName("id")
        public String id;
        public boolean isSelected;
        /**
         * 0 is also the int default, so entries built by the parser start at 0 whether or not this
         * initializer runs.
         */
        public int scrollPosition = 0;

        public String getId() {
            return id;
        }

        public String getCat_name() {
            return cat_name;
        }

        // The argument is ignored; this returns the stored selection state.
        public boolean isSelected(boolean b) {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public int getScrollPosition() {
            return scrollPosition;
        }

        public void setScrollPosition(int scrollPosition) {
            this.scrollPosition = scrollPosition;
        }
    }
}
