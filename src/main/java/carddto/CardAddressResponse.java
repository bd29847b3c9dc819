package carddto;

/** The billing address the bank holds for a card, and the one saved in the app. */
public final class CardAddressResponse {
    public final String address;
    public final String savedAddress;

    public CardAddressResponse(String address, String savedAddress) {
        this.address = address;
        this.savedAddress = savedAddress;
    }
}
