package features;

/** SDK features that a stack frame's class name can be traced to. */
public enum Feature {
    Unknown,
    AAM,
    CodelessEvents,
    CloudBridge,
    ErrorReport,
    AnrReport,
    PrivacyProtection,
    SuggestedEvents,
    RestrictiveDataFiltering,
    IntelligentIntegrity,
    ProtectedMode,
    MACARuleMatching,
    EventDeactivation,
    OnDeviceEventProcessing,
    IapLogging,
    Monitoring
}
