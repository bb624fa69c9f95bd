package unnamed;

public interface ActivityComponent {
}
