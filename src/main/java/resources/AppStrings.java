package resources;

/** The texts of a trip's fare breakdown and payment method. */
public interface AppStrings {
    String baseFareLabel();

    String totalDistanceLabel();

    String totalTravelTimeLabel();

    String estimateLabel();

    String surchargeLabel();

    String adjustmentLabel();

    String creditLabel();

    String feeLabel();

    String chargeLabel();

    String cashLabel();

    String cardLabel();

    String walletLabel();

    String terminalLabel();

    String applePayLabel();

    /** The label of an adjustment to the line named label. */
    String formatAdjustment(String label);
}
