/*
 * Holds the one thing a rating refers to: an ISP, a carrier or a device. It keeps these in three
 * slots, and each setter leaves only the new one filled. equals, hashCode and toString each look
 * at whichever slot is set. The object travels between Android components as a Parcelable whose
 * write order and read order must match.
 */
package com.renledex.android.fing.engine.net.isp;

import android.os.Parcel;
import android.os.Parcelable;

public class RatingSubject implements Parcelable {

    private IspSubject isp;
    private CarrierSubject carrier;
    private DeviceSubject device;

    public static final Creator<RatingSubject> CREATOR = new Creator<RatingSubject>() {
        @Override
        public RatingSubject createFromParcel(Parcel in) {
            return new RatingSubject(in);
        }

        @Override
        public RatingSubject[] newArray(int size) {
            return new RatingSubject[size];
        }
    };

    public RatingSubject() {
    }

    protected RatingSubject(Parcel in) {
        isp = in.readParcelable(IspSubject.class.getClassLoader());
        carrier = in.readParcelable(CarrierSubject.class.getClassLoader());
        device = in.readParcelable(DeviceSubject.class.getClassLoader());
    }

    /**
     * Empties all three slots; afterwards the subject prints as Empty, hashes to 0 and is equal
     * only to itself.
     */
    public void clear() {
        isp = null;
        carrier = null;
        device = null;
    }

    public void setCarrier(CarrierSubject carrier) {
        // Clearing first keeps the slots exclusive, so switching a subject from ISP to carrier
        // drops the ISP instead of leaving both set.
        clear();
        this.carrier = carrier;
    }

    public void setDevice(DeviceSubject device) {
        clear();
        this.device = device;
    }

    public void setIsp(IspSubject isp) {
        clear();
        this.isp = isp;
    }

    public CarrierSubject getCarrier() {
        return carrier;
    }

    public DeviceSubject getDevice() {
        return device;
    }

    public IspSubject getIsp() {
        return isp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof RatingSubject))
            return false;
        RatingSubject lhs = (RatingSubject) o;
        // Compares by the first kind both sides hold, checked ISP, then device, then carrier; an
        // ISP subject against a carrier subject falls through to false, and so do two distinct
        // empty subjects.
        if (isp != null && lhs.isp != null)
            return isp.equals(lhs.isp);
        if (device != null && lhs.device != null)
            return device.equals(lhs.device);
        if (carrier != null && lhs.carrier != null)
            return carrier.equals(lhs.carrier);
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same ISP, device, carrier priority as equals, so equal subjects produce the
        // same hash.
        if (isp != null)
            return isp.hashCode();
        if (device != null)
            return device.hashCode();
        if (carrier != null)
            return carrier.hashCode();
        return 0;
    }

    @Override
    public String toString() {
        if (isp != null)
            return "RatingSubject[ISP]=" + isp;
        if (carrier != null)
            return "RatingSubject[Carrier]=" + carrier;
        if (device != null)
            return "RatingSubject[Device]=" + device;
        return "RatingSubject[Empty]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order isp, carrier, device must match the reads in the Parcel constructor.
        dest.writeParcelable(isp, flags);
        dest.writeParcelable(carrier, flags);
        dest.writeParcelable(device, flags);
    }

}
