package app.protobuf.schema;

import java.util.ArrayList;

public final class OrderResult {
    public ArrayList items;
}
