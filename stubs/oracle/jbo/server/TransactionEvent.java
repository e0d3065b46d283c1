/*
 * Stand-in for the Oracle ADF Business Components runtime, which no public registry serves:
 * the event a transaction hands to the rows it posts.
 */
package oracle.jbo.server;

public class TransactionEvent {
}
