package app.agent.signup;

/**
 * Declares an empty interface with no methods.
 */
public interface SignupCallback {
}
