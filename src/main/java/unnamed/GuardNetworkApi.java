package unnamed;

/**
 * The app's API as the guard screens get it; FollowGuardPresenter uses it as an ApiService.
 */
public interface GuardNetworkApi extends ApiService {
}
