/*
 * Parcels each constant as its name and reads it back with valueOf, so a value in an Intent extra
 * does not depend on the order of the constants. A name with no matching constant throws
 * IllegalArgumentException.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/** An identity document type the caller accepts, passed in the "ID_TYPE_LIST" extra. */
public enum IdType implements Parcelable {
    AADHAAR,
    PAN,
    PASSPORT,
    DRIVING_LICENSE,
    VOTER_ID;

    public static final Creator<IdType> CREATOR = new Creator<IdType>() {
        @Override
        public IdType createFromParcel(Parcel in) {
            return IdType.valueOf(in.readString());
        }

        @Override
        public IdType[] newArray(int size) {
            return new IdType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }
}
