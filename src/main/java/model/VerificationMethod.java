package model;

/** The verification a request asks the server for. */
public enum VerificationMethod {
    SERVER_SMS,
    SERVER_MISSED_CALL
}
