package model;

/** The Pix account that a top-up is paid to; accountInfo is what the screen shows. */
public final class PixAccount {
    public final Object accountInfo;

    public PixAccount(Object accountInfo) {
        this.accountInfo = accountInfo;
    }
}
