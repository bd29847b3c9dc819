package identity;

/** A Brazilian tax document: CPF for a person, CNPJ for a company. */
public enum DocumentType {
    CPF,
    CNPJ
}
