/*
 * Immutable record of one user's rating: a timestamp, name, integer rating, the RatingSubject it
 * is about, a comment, its language code and a UserReference. Instances are made through
 * Builder.build, which copies the builder's fields, or rebuilt from a Parcel. writeToParcel and
 * the Parcel constructor must list the fields in the same order.
 */
package com.renledex.android.fing.engine.net.isp;

import android.os.Parcel;
import android.os.Parcelable;

public class UserRating implements Parcelable {

    private long timestamp;
    private String name;
    private int rating;
    private RatingSubject subject;
    private String comment;
    private String languageCode;
    private UserReference userReference;

    /**
     * Copies field by field; the subject and user reference are shared with the builder, not
     * copied, so changing that RatingSubject later through its setters also changes this rating's
     * subject.
     */
    private UserRating(Builder builder) {
        this.timestamp = builder.timestamp;
        this.name = builder.name;
        this.rating = builder.rating;
        this.subject = builder.subject;
        this.comment = builder.comment;
        this.languageCode = builder.languageCode;
        this.userReference = builder.userReference;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getComment() {
        return this.comment;
    }

    public String getLanguageCode() {
        return this.languageCode;
    }

    public String getName() {
        return this.name;
    }

    public int getRating() {
        return this.rating;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public RatingSubject getSubject() {
        return this.subject;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public String toString() {
        return "UserRating{" +
                "timestamp=" + timestamp +
                ", name='" + name + '\'' +
                ", rating=" + rating +
                ", subject=" + subject +
                ", comment='" + comment + '\'' +
                ", languageCode='" + languageCode + '\'' +
                ", userReference=" + userReference +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes timestamp, name, rating, subject, comment, language code and user reference in
        // that order, and the Parcel constructor reads in the same order; inserting a field in one
        // without the other shifts every later read.
        dest.writeLong(this.timestamp);
        dest.writeString(this.name);
        dest.writeInt(this.rating);
        dest.writeParcelable(this.subject, flags);
        dest.writeString(this.comment);
        dest.writeString(this.languageCode);
        dest.writeParcelable(this.userReference, flags);
    }

    protected UserRating(Parcel in) {
        timestamp = in.readLong();
        name = in.readString();
        rating = in.readInt();
        subject = in.readParcelable(RatingSubject.class.getClassLoader());
        comment = in.readString();
        languageCode = in.readString();
        userReference = in.readParcelable(UserReference.class.getClassLoader());
    }

    public static final Creator<UserRating> CREATOR = new Creator<UserRating>() {
        @Override
        public UserRating createFromParcel(Parcel in) {
            return new UserRating(in);
        }

        @Override
        public UserRating[] newArray(int size) {
            return new UserRating[size];
        }
    };

    /**
     * Collects fields through chained setters, and anything never set stays at Java's default, so
     * a rating built with no calls has timestamp 0, rating 0 and every reference null. The builder
     * can be reused: each build call makes a new UserRating from the values it holds at that
     * moment.
     */
    public static final class Builder {
        private long timestamp;
        private String name;
        private int rating;
        private RatingSubject subject;
        private String comment;
        private String languageCode;
        private UserReference userReference;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setRating(int rating) {
            this.rating = rating;
            return this;
        }

        public Builder setComment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setLanguageCode(String languageCode) {
            this.languageCode = languageCode;
            return this;
        }

        public Builder setSubject(RatingSubject subject) {
            this.subject = subject;
            return this;
        }

        public Builder setUserReference(UserReference userReference) {
            this.userReference = userReference;
            return this;
        }

        /**
         * No field is checked here; whatever values the builder holds go straight into the new
         * instance.
         */
        public UserRating build() {
            return new UserRating(this);
        }
    }

}
