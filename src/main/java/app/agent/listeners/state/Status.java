package app.agent.listeners.state;

public class Status {
    public static int code;
}
