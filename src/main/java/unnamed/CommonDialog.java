package unnamed;

public class CommonDialog {
}
