package unnamed;

/** Presenter of the place-and-radius screen; the screen does its work on the map itself. */
public class LocationRangePresenter {
    private final UserManager userManager;

    public LocationRangePresenter(UserManager userManager) {
        this.userManager = userManager;
    }
}
