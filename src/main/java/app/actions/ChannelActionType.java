/*
 * The two channel actions as enum constants: exit and save.
 */
package app.actions;

public enum ChannelActionType {
    EXIT,
    SAVE
}
