/*
 * Only the nested DataBean carries data; it is Parcelable so a stored record can travel as an
 * Intent extra, as the tests pass it under "data".
 */
package com.ixtetix.app.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A stored recognition: its details as the server's JSON, and its image URL.
 */
public class RecordBean {

    public static class DataBean implements Parcelable {
        public String details;
        public String image;

        public DataBean() {
        }

        /**
         * Reads in the order writeToParcel writes, details then image; changing one order without
         * the other swaps the two fields.
         */
        protected DataBean(Parcel in) {
            details = in.readString();
            image = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(details);
            dest.writeString(image);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcelable needs this static field: getParcelableExtra uses it to rebuild the bean from
         * the parcel.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
