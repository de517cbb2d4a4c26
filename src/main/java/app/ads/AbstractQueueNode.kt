/*
 * Abstract subclass of SelectNode that adds no members of its own.
 */
package app.ads

public abstract class AbstractQueueNode : SelectNode()
