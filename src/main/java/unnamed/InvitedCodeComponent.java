package unnamed;

import cn.dradaria.care.activities.invitation.InvitedCodeActivity;

/**
 * Injects the invite-code screen (InvitationComponent builds it).
 */
public interface InvitedCodeComponent {
    void inject(InvitedCodeActivity activity);
}
