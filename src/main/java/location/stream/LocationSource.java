/*
 * Produces locations into a downstream consumer, with start and stop controlling the flow.
 */
package location.stream;

public interface LocationSource {

    void setDownstream(LocationConsumer downstream);

    void start(boolean repeatLast);

    void stop();

}
