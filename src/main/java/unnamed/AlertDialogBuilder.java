package unnamed;

public class AlertDialogBuilder {
}
