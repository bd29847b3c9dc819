package model;

/** An order the driver receives. */
public class Order {
}
