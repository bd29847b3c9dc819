package app.ui.events;

/** The actions that PairCombiner(5) pairs into an InviteEvent: those of the recipient search. */
public interface InviteAction {
}
