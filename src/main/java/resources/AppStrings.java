package resources;

/** The texts of a trip's fare breakdown. */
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

    /** The label of an adjustment to the line named label. */
    String formatAdjustment(String label);
}
