package app.protobuf.schema;

import java.util.ArrayList;

/**
 * One ring of a heat map zone: its outline or a hole. Not final: MessageSerializer casts a
 * ProtoMessage to it.
 */
public class HeatMapStop {
    /** Location items. */
    public ArrayList points;
}
