/*
 * Holds a profile record on top of driver.DriverProfile, built either empty or from a contact type
 * and value. copy() builds the new instance through the two-argument constructor, then assigns
 * every other field by reference, so the card, vehicle, details and channels objects are shared
 * with the original. toString() covers only driverId, fullName, license, avatarData and
 * vehicleData.
 */
package app.protobuf.schema;

import api.payment.Channel;
import api.payment.IdentityType;
import java.util.List;

/**
 * The driver's own profile: identity, name, licence, avatar, vehicle and payout details.
 * ProfileEditPresenter2 edits a copy() and compares toString() to tell whether anything changed.
 */
public class ChannelsDataSource extends driver.DriverProfile {
    public IdentityType type;

    public String value;

    public Channel driverId;

    public Channel accountId;

    public String fullName;

    public String name;

    public String license;

    public String avatarData;

    public String phoneNumber;

    public Card card;

    public VehicleData vehicleData;

    public Vehicle vehicle;

    public Details details;

    public List channels;

    public Object source;

    public ChannelsDataSource() {
    }

    /** A contact to verify: its type (phone or email) and value. */
    public ChannelsDataSource(IdentityType type, String value) {
        this.type = type;
        this.value = value;
    }

    public final ChannelsDataSource copy() {
        // Type and value are carried over by the constructor, so only the remaining fields need
        // assigning below.
        ChannelsDataSource copy = new ChannelsDataSource(type, value);
        copy.driverId = driverId;
        copy.accountId = accountId;
        copy.fullName = fullName;
        copy.name = name;
        copy.license = license;
        copy.avatarData = avatarData;
        copy.phoneNumber = phoneNumber;
        copy.card = card;
        copy.vehicleData = vehicleData;
        copy.vehicle = vehicle;
        copy.details = details;
        copy.channels = channels;
        copy.source = source;
        return copy;
    }

    @Override
    public final String toString() {
        // Name, phoneNumber, card, vehicle, details, channels and source are left out, so
        // comparing this text misses edits to those fields.
        return "ChannelsDataSource{driverId=" + driverId + ", fullName=" + fullName + ", license=" + license
                + ", avatarData=" + avatarData + ", vehicleData=" + vehicleData + "}";
    }

    public static final class Card {
        public String number;
    }

    public static final class Details {
        public ChannelInfo channelInfo;
    }
}
