package app.api.v3;

public class Placeholder {
}
