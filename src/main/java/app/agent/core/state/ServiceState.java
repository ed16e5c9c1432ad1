package app.agent.core.state;

public class ServiceState {
    public static int status;
}
