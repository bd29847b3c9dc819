package orderdata;

/** The passenger side of an order and its content, which holds the order's route. */
public final class OrderData {
    public final String name;
    public final String photoUrl;
    public final Object content;

    public OrderData(String name, String photoUrl, Object content) {
        this.name = name;
        this.photoUrl = photoUrl;
        this.content = content;
    }

    public final String passengerName() {
        return name;
    }

    public final String passengerPhoto() {
        return photoUrl;
    }
}
