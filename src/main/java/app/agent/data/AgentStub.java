/*
 * Declares an empty public class with no fields or methods.
 */
package app.agent.data;

public class AgentStub {
}
