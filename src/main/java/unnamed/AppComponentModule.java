package unnamed;

/**
 * Module handed to the location screens' component builder. It provides nothing of its own: the
 * component takes what it needs from the AppComponent.
 */
public class AppComponentModule {
}
