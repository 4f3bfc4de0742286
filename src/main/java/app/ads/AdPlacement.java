/*
 * Immutable pair of placement id and type that can be passed through a Parcel, sorted and used as
 * a map key. Ordering looks only at the id, with a null id sorting first, while equality and
 * hashing use both id and type. Reading from and writing to a Parcel use the same field order, id
 * then type.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/** 广告位
 * */
public class AdPlacement implements Parcelable, Comparable {

    /**
     * Reads the fields in the order writeToParcel writes them, id then type; changing either side
     * alone would swap or misread the two values.
     */
    public AdPlacement(Parcel in) {
        id = in.readString();
        type = in.readString();
    }

    public final String id;

    public final String type;


    public AdPlacement(String id, String type) {
        this.id = id;
        this.type = type;
    }


    public String getId() {
        return id;
    }


    public String getType() {
        return type;
    }




    /**
     * Orders by id alone and clamps String.compareTo to -1, 0 or 1. For example, ids "a" and "b"
     * give -1, and equal or both-null ids give 0. A null id sorts before any non-null one, and any
     * argument that is not an AdPlacement gives 1.
     */
    @Override
    public int compareTo(Object o) {
        if (o instanceof AdPlacement) {
            if (TextUtils.equals(this.id, ((AdPlacement) o).getId())) {
                return 0;
            }
            if (this.id == null) {
                return -1;
            }
            if (((AdPlacement) o).getId() == null) {
                return 1;
            }
            int compareValue = this.id.compareTo(((AdPlacement) o).getId());
            if (compareValue > 0) {
                return 1;
            } else if (compareValue < 0) {
                return -1;
            } else {
                return 0;
            }
        }
        return 1;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || AdPlacement.class != object.getClass()) return false;

        AdPlacement that = (AdPlacement) object;
        return TextUtils.equals(this.id, that.id) && TextUtils.equals(this.type, that.type);
    }

    @Override
    public int hashCode() {
        // Computes 31 * hash(id) + hash(type), with null counting as 0, so both fields feed the
        // hash just as both feed equals.
        int result = id == null ? 0 : id.hashCode();
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(type);
    }

    public static final Creator<AdPlacement> CREATOR = new Creator<AdPlacement>() {
        @Override
        public AdPlacement createFromParcel(Parcel in) {
            return new AdPlacement(in);
        }

        @Override
        public AdPlacement[] newArray(int size) {
            return new AdPlacement[size];
        }
    };
}
