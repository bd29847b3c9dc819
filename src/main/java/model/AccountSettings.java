package model;

import java.util.ArrayList;

import api.payment.Channel;

/** The driver account's settings. */
public class AccountSettings {
    /** The least balance, in minor units, before credit must be added. */
    public long minBalance;
    public boolean unlimitedCredit;
    public ArrayList<Channel> channels;
    public Boolean driversControlAvailable;
    public Boolean heatmapAvailable;
}
