package model;

/** What a credit request asks for. */
public enum OperationType {
    CREDIT
}
