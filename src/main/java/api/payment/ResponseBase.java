package api.payment;

import printing.Flags;

import text.TextWriter;

/**
 * Base of the response messages. It has no fields of its own, so its part of the text form is empty.
 */
public abstract class ResponseBase extends BaseMessage {

    /** No fields to print: the subclass prints its name and fields around this call. */
    @Override
    public void appendTo(TextWriter out, Flags flags) {
    }
}
