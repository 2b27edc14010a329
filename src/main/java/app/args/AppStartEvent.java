package app.args;

/**
 * Posted on the default client when the app's components are initialised at start-up.
 */
public class AppStartEvent {
}
