// Stand-in for the CCAvenue India SDK (not served): one payment option of the pay-options screens
// (type such as "OPTUPI" or "OPTCRDC", HTML description, grid/linear icon, list icon, selection flag).
package com.ccavenue.indiasdk.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CCPayOptionsModel implements Parcelable {
    private final String payOptType;
    private final String payOptDesc;
    private final int drawable;
    private final int drawable1;
    private boolean selected;

    public CCPayOptionsModel(String payOptType, String payOptDesc, int drawable, int drawable1) {
        this.payOptType = payOptType;
        this.payOptDesc = payOptDesc;
        this.drawable = drawable;
        this.drawable1 = drawable1;
    }

    public CCPayOptionsModel(CCPayOptionsModel other) {
        this(other.payOptType, other.payOptDesc, other.drawable, other.drawable1);
    }

    public String getPayOptType() { return payOptType; }
    public String getPayOptDesc() { return payOptDesc; }
    public int getDrawable() { return drawable; }
    public int getDrawable1() { return drawable1; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(payOptType);
        out.writeString(payOptDesc);
        out.writeInt(drawable);
        out.writeInt(drawable1);
        out.writeInt(selected ? 1 : 0);
    }

    public static final Creator<CCPayOptionsModel> CREATOR = new Creator<CCPayOptionsModel>() {
        @Override
        public CCPayOptionsModel createFromParcel(Parcel in) {
            CCPayOptionsModel m = new CCPayOptionsModel(in.readString(), in.readString(), in.readInt(), in.readInt());
            m.selected = in.readInt() == 1;
            return m;
        }

        @Override
        public CCPayOptionsModel[] newArray(int size) {
            return new CCPayOptionsModel[size];
        }
    };
}
