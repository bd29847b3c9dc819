// Stand-in for the dispatch server's end of the driver's sign-in, which is not part of this source
// (the app gets the account and the profile only in the server's reply): it hands the session what
// that reply gives, in the order it gives it, for a signed-in driver with no channels chosen yet.
// Used by the start command and the tests; the app itself never calls it.
package server;

import app.protobuf.schema.ChannelsDataHolder;
import app.protobuf.schema.ChannelsResult;

import driver.session.DriverSession;

import java.util.ArrayList;

import model.AccountSettings;

public final class DispatchServer {
    private DispatchServer() {
    }

    /** The sign-in reply for a driver called name: the account and the profile of the session. */
    public static void signIn(DriverSession session, String name) {
        signIn(session, name, (String) null);
    }

    /** The same sign-in reply for a driver whose own profile has this driving licence (none if null). */
    public static void signIn(DriverSession session, String name, String license) {
        AccountSettings account = new AccountSettings();
        account.fullName = name;
        // The account's name and phone number, which a transfer's comment names.
        account.name = name;
        account.phoneNumber = "+201000000007";
        account.channels = new ArrayList<>();
        session.account = account;
        ChannelsResult profile = new ChannelsResult();
        profile.name = name;
        profile.channelIds = new ArrayList<>();
        session.profile = profile;
        // The driver's own profile (id, name, vehicle, details), which the session's profile handling reads.
        app.protobuf.schema.ChannelsDataSource driver = new app.protobuf.schema.ChannelsDataSource();
        driver.fullName = name;
        driver.driverId = new api.payment.Channel(7L, 1L);
        driver.details = new app.protobuf.schema.ChannelsDataSource.Details();
        driver.license = license;
        session.dataSource = driver;
        // As after a profile message: the session takes the profile as its current one.
        session.refresh();
        // Then, as the server sends it after the profile, the driver's settings (message 408): no
        // channels chosen yet.
        ChannelsDataHolder settings = new ChannelsDataHolder();
        settings.channels = new ArrayList<>();
        session.channelsData = settings;
    }

    /** The same sign-in reply for a driver whose own profile has this vehicle. */
    public static void signIn(DriverSession session, String name, app.protobuf.schema.VehicleData vehicle) {
        signIn(session, name);
        ((app.protobuf.schema.ChannelsDataSource) session.dataSource).vehicleData = vehicle;
    }
}
