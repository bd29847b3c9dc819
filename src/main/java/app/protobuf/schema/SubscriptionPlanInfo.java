package app.protobuf.schema;

import proto.ProtoMessage;

/**
 * The subscription plan nested in DriverLadderLevel; no caller reads its fields.
 */
public interface SubscriptionPlanInfo extends ProtoMessage {
}
