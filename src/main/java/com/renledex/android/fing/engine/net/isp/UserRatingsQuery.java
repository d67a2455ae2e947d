/*
 * Describes one request for user ratings: which RatingSubject, a minimum time, a paging window of
 * offset and count, rating bounds, a language and a SortOrder. It carries no logic beyond its
 * defaults and a Parcel round trip, with the write order and read order kept identical.
 */
package com.renledex.android.fing.engine.net.isp;

import android.os.Parcel;
import android.os.Parcelable;

public class UserRatingsQuery implements Parcelable {

    public enum SortOrder {
        MOST_HELPFUL,
        MOST_RECENT,
        MOST_POSITIVE,
        MOST_NEGATIVE,
    }

    private RatingSubject subject;
    private long minTime;
    private int offset;
    private int count;
    private int minRating;
    private int maxRating;
    private String language;
    private SortOrder sortOrder;

    /**
     * The defaults ask for the first 40 results from offset 0, with minTime 0, no subject or
     * language, both rating bounds at -1 and MOST_HELPFUL ordering.
     */
    public UserRatingsQuery() {
        subject = null;
        minTime = 0l;
        offset = 0;
        count = 40;
        minRating = -1;
        maxRating = -1;
        language = null;
        sortOrder = SortOrder.MOST_HELPFUL;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "UserRatingsQuery{" +
                "subject=" + subject +
                ", minTime=" + minTime +
                ", offset=" + offset +
                ", count=" + count +
                ", minRating=" + minRating +
                ", maxRating=" + maxRating +
                ", language='" + language + '\'' +
                ", sortOrder=" + sortOrder +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.subject, flags);
        dest.writeLong(this.minTime);
        dest.writeInt(this.offset);
        dest.writeInt(this.count);
        dest.writeInt(this.minRating);
        dest.writeInt(this.maxRating);
        dest.writeString(this.language);
        // The enum is written with Java serialization, which stores the constant's name, so the
        // reading side must have a SortOrder constant of that same name.
        dest.writeSerializable(this.sortOrder);
    }

    /**
     * Reads fields in the order writeToParcel wrote them; the cast back to SortOrder relies on the
     * serialized object being that enum.
     */
    protected UserRatingsQuery(Parcel in) {
        subject = in.readParcelable(RatingSubject.class.getClassLoader());
        minTime = in.readLong();
        offset = in.readInt();
        count = in.readInt();
        minRating = in.readInt();
        maxRating = in.readInt();
        language = in.readString();
        sortOrder = (SortOrder) in.readSerializable();
    }

    public static final Creator<UserRatingsQuery> CREATOR = new Creator<UserRatingsQuery>() {
        @Override
        public UserRatingsQuery createFromParcel(Parcel in) {
            return new UserRatingsQuery(in);
        }

        @Override
        public UserRatingsQuery[] newArray(int size) {
            return new UserRatingsQuery[size];
        }
    };

}
