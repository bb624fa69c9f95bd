package unnamed;

/**
 * The API module of the account screens' components; its provisions are the static factories
 * that take it (ApiModuleFactory).
 */
public class AppModule2 {
}
