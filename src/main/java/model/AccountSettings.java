package model;

/** The driver account: its profile (with the account's channels) and its settings. */
public class AccountSettings extends app.protobuf.schema.ChannelsDataSource {
    /** The least balance, in minor units, before credit must be added. */
    public long minBalance;
    public boolean unlimitedCredit;
    public Boolean driversControlAvailable;
    public Boolean heatmapAvailable;
}
